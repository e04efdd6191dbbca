package lorviDex.observable;

import lorviDex.range.ValueRange;
import lorviDex.codec.Item;
import lorviDex.tag.Tag;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unnamed value that any thread may set and watch. Listeners are notified from a snapshot of the
 * list without a lock, so a listener may add or remove listeners, itself included, while it runs.
 */
public final class ConcurrentValue implements Value
{
    private final List listeners = new CopyOnWriteArrayList();
    private volatile Object value;

    private ConcurrentValue(Object value) { this.value = value; }

    public static ConcurrentValue of(Object value)
    {
        return new ConcurrentValue(value);
    }

    @Override public final void addListener(ValueListener listener) { listeners.add(listener); }
    @Override public final void removeListener(ValueListener listener) { listeners.remove(listener); }

    /**
     * @param d the sender of the change
     */
    @Override public final void notifyListeners(Object d)
    {
        for(Object listener : listeners)
            ((ValueListener) listener).dataChanged(value, d, this);
    }

    @Override public final String getName() { return null; }
    @Override public final Object getValue() { return value; }
    @Override public final ValueRange getRange() { return null; }

    @Override public final void setValue(Object o, Object d)
    {
        value = o;
        notifyListeners(d);
    }

    /**
     * Unnamed, so it is never encoded, like an unnamed ObservableValue.
     */
    @Override public final byte[] toBytes() { return null; }

    @Override public final void onEvent(Item item, Tag tag) { setValue(item.value, null); }
}
