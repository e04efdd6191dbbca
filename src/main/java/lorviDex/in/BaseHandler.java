package lorviDex.in;

import lorviDex.codec.Item;
import lorviDex.peak.ControlState;
import lorviDex.peak.DefaultControlState;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.session.Connection;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one value per name; a later value with the same name replaces the earlier one in items.
 */
public class BaseHandler implements ChangeListener {
    protected final Map items = new HashMap();
    protected Connection connection;
    protected MixerBase context;

    public BaseHandler() {
    }

    public void init(Connection connection, MixerBase mixer) {
        this.connection = connection;
        this.context = mixer;
    }

    public final void put(Value value) {
        Value previous = (Value) this.items.put(value.getName(), value);
        if (previous != null) {
            previous.getName().equals("122/8056");
            previous.getName();
        }

    }

    public void put(Value value, boolean flag) {
        this.put(value);
    }

    @Override
    public final void onChanged(Value value, boolean deferred) {
        this.put(value, deferred);
    }

    @Override
    public final void onAdded(Value value) {
        this.put(value);
    }

    /**
     * The index is not used and the value is not stored in items; only the onPut hook runs.
     */
    public void putIndexed(Value value, int index) {
        this.onPut(value);
    }

    public final Map getItems() {
        return this.items;
    }

    public byte[] encode(Value value) {
        return new byte[0];
    }

    /**
     * Makes a new state object on each call; subclasses may return a shared one instead.
     */
    public ControlState getControlState() {
        return new DefaultControlState();
    }

    public void onPut(Value value) {
    }

    public void onEvent(Item item) {
    }
}
