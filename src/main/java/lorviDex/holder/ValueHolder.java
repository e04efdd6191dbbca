package lorviDex.holder;

import lorviDex.observable.Value;

/**
 *  Mutable holder for a {@link Value}.
 */
public final class ValueHolder
{
    /**
     * Public and mutable, so any holder of this object can swap the value at any time.
     */
    public Value value;
}
