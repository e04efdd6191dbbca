package lorviDex.model;

import lorviDex.observable.FallbackValue;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public abstract class BaseSlot {
    @Parameter
    public FallbackValue input;
    @Parameter
    public Value output;
    /**
     * Only the default value carries level 64; input and output use the annotation default.
     */
    @Parameter(level = 64)
    public Value defaultValue;
    /**
     * The channel's input source, where the slot has one (the same value as its source setting,
     * so it carries no annotation of its own).
     */
    public Value source;

    public abstract Value createValue();
}
