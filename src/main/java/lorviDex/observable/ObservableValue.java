/*
 * Holds a value and notifies registered listeners on each change. When it has a name and a store,
 * it reports changes that carry a sender to that store and serializes through it. Changes from
 * incoming items pass through the converter and carry a null sender, so they reach the listeners
 * but not the store.
 */
package lorviDex.observable;

import lorviDex.range.ValueRange;
import lorviDex.codec.Item;
import lorviDex.convert.Converter;
import lorviDex.in.BaseHandler;
import lorviDex.tag.Tag;

import java.util.LinkedList;
import java.util.List;

public class ObservableValue implements Value
{
    /**
     * Raw list of ValueListener; notifyListeners casts each entry.
     */
    protected final List listeners = new LinkedList();
    protected String name;
    public Object value;

    private Converter converter;
    protected BaseHandler store;
    protected ValueRange range;

    /**
     * Unnamed and without a store: changes reach the listeners only, and toBytes returns null.
     */
    public static ObservableValue of(Object value, ValueRange range)
    {
        final ObservableValue v = new ObservableValue(value);
        v.range = range;
        return v;
    }

    public static ObservableValue of(Object value,   String name)
    {
        return new ObservableValue(null, name, value, null, null);
    }

    public static ObservableValue of(BaseHandler s, String n, Object v, Converter c)
    {
        return new ObservableValue(s, n, v, c, null);
    }

    public static ObservableValue of(BaseHandler s, String n, Object v, Converter c, ValueRange r)
    {
        ObservableValue ov = new ObservableValue(s, n, v, c, r);
        return ov;
    }

    public static ObservableValue of(Object value)
    {
        return new ObservableValue(value);
    }

    protected ObservableValue(Object value)
    {
        this.value = value;
    }

    protected ObservableValue(
            BaseHandler store,
            String name,
            Object value,
            Converter converter,
            ValueRange range
    ) {
        this.store = store;
        this.value = value;
        this.name = name;
        this.converter = converter;
        this.range = range;
    }

    /**
     * Replaces the first registered listener; on an empty list LinkedList.set throws
     * IndexOutOfBoundsException.
     */
    public final void replaceListener(ValueListener listener) {
        listeners.set(0, listener);
    }

    @Override public String getName() { return name; }
    @Override public Object getValue() { return value; }
    @Override public final ValueRange getRange() { return range; }

    /**
     * Listeners run before the store hears of the change; a null sender, as convertAndSet passes,
     * keeps the change out of the store.
     */
    @Override public void setValue(Object o, Object d) {
        value = o;
        notifyListeners(d);
        if(d != null && name != null && store != null)
            store.onPut(this);
    }

    public void convertAndSet(Object o)
    {
        setValue(converter.convert(o), null);
    }

    @Override public void addListener(ValueListener listener)
    {
        synchronized(listeners)
        {
            listeners.add(listener);
        }
        listeners.size();
    }

    @Override public void removeListener(ValueListener listener)
    {
        synchronized(listeners)
        {
            listeners.remove(listener);
        }
    }

    /**
     * @param d the sender of the change
     */
    @Override public final void notifyListeners(Object d)
    {
        // Listeners run while the lock is held, so another thread that adds or removes a listener
        // waits until this loop ends.
        synchronized(listeners)
        {
            for(int i = 0; i < listeners.size(); i++)
            {
                ValueListener valueListener = (ValueListener) listeners.get(i);
                valueListener.dataChanged(value, d, this);
            }
        }
    }

    public void clearListeners()
    {
        synchronized(listeners)
        {
            listeners.clear();
        }
    }

    public final int listenerCount() { return listeners.size(); }

    @Override public final byte[] toBytes()
    {
        // Unnamed values return null; named ones are encoded by the store.
        return name == null ? null : store.encode(this);
    }

    @Override public void onEvent(Item item, Tag tag)
    {
        // The item's value is converted, then set with a null sender.
        convertAndSet(item.value);
    }

    @Override public String toString() { return getName() == null ? super.toString() : getName(); }
}
