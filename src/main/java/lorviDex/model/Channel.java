/*
 * Annotated channel settings: title, label and unit, source and target, min and max, a listing,
 * step, offset and scale, color and weight. cache is created per instance, while renderer stays
 * null until it is assigned.
 */
package lorviDex.model;

import lorviDex.observable.FloatValue;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public abstract class Channel {
    @Parameter
    public Value title, label, unit;
    @Parameter
    public Value source, target;
    @Parameter
    public Value minValue, maxValue;
    @Parameter
    public Listing listing;
    @Parameter
    public Value step;
    @Parameter
    public Value offset, scale;
    @Parameter
    public Value color, weight;

    public final FloatValue cache = new FloatValue();
    public FloatValue renderer;

}
