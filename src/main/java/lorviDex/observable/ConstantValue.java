/*
 * Supplies a fixed Value: the listener calls, setValue and onEvent do nothing, so the stored
 * object is returned forever.
 */
package lorviDex.observable;

import lorviDex.range.ValueRange;
import lorviDex.codec.Item;
import lorviDex.tag.Tag;

/**
 * A value whose value never changes.
 */
public final class ConstantValue implements Value
{
    /**
     * Shared constant holding a boxed Float zero, with no name and no range.
     */
    public static final Value ZERO = new ConstantValue(0f);

    private final Object value;

    private ConstantValue(Object value) { this.value = value; }

    @Override public final void addListener(ValueListener v) { }
    @Override public final void removeListener(ValueListener v) { }
    @Override public final void notifyListeners(Object d) { }
    @Override public final ValueRange getRange() { return null; }
    @Override public final String getName() { return null; }
    @Override public final Object getValue() { return value; }
    /**
     * Serializes to an empty array rather than null, unlike an unnamed ObservableValue.
     */
    @Override public final byte[] toBytes() { return new byte[0]; }
    @Override public final void setValue(Object s, Object d) { }
    @Override public final void onEvent(Item item, Tag tag) { }
}
