/*
 * Passes each Value call to the delegate unchanged; only valueOrDefault applies the fallback, and
 * toForwarder wraps that in a Value that listeners can follow.
 */
package lorviDex.observable;

import lorviDex.range.ValueRange;
import lorviDex.codec.Item;
import lorviDex.tag.Tag;

// Value that delegates to another value and supplies a fallback when that value is null or empty.
public class FallbackValue implements Value
{
    /**
     * Not final, so subclasses may replace it; valueOrDefault reads it on every call.
     */
    protected Object fallback;

    private final Value delegate;

    public FallbackValue(Value delegate, Object fallback)
    {
        this.delegate = delegate;
        this.fallback = fallback;
    }

    @Override public final void addListener(ValueListener listener) { delegate.addListener(listener); }
    @Override public final void notifyListeners(Object d) { delegate.notifyListeners(d); }
    @Override public final byte[] toBytes() { return delegate.toBytes(); }
    @Override public final void onEvent(Item item, Tag tag) { delegate.onEvent(item, tag); }
    @Override public final void removeListener(ValueListener listener) { delegate.removeListener(listener); }
    @Override public final void setValue(Object o, Object d) { delegate.setValue(o, d); }
    @Override public final String getName() { return delegate.getName(); }
    @Override public final Object getValue() { return delegate.getValue(); }
    @Override public final ValueRange getRange() { return delegate.getRange(); }
    public final Object getFallback() { return fallback; }

    public Object valueOrDefault()
    {
        Object current = getValue();
        // For example, with fallback "none", a delegate value of null or "" gives "none", while
        // "0" is returned unchanged.
        return current == null || "".equals(current) ? fallback : current;
    }

    /**
     * Each call makes a separate forwarder, which registers with the delegate only when it gets
     * its first listener.
     */
    public final Value toForwarder() { return new ForwardingValue(this); }
}
