package lorviDex.curve;

import lorviDex.range.ValueRange;

/**
 * A range whose positions run evenly over its values. Without a step the position is not snapped.
 */
public abstract class LinearCurve extends ValueRange
{
    public LinearCurve()
    {
        this(0f);
    }

    public LinearCurve(float step)
    {
        super(step);
    }
}
