/*
 * Pan over -37..+37 in 1/74 steps, centered at position 0.5. Raw values count steps from the left
 * end, from 0 to 74.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

public final class PanCurve extends LinearCurve
{
    public PanCurve() { super((1/74f)); }

    @Override
    public final String getName() { return "Pan"; }

    @Override
    public final String formatValue(float val)
    {
        return TimeFormat.formatFixed(-37 + 74 * val, 0, true);
    }

    @Override
    public final String formatShort(float val)
    {
        return null;
    }

    @Override
    public final float toNormalized(float inval)
    {
        return (inval- -37) / 74;
    }

    @Override
    public final float fromNormalized(float outval)
    {
        return -37 + 74 * outval;
    }

    @Override
    public final float getDefaultValue()
    {
        return 0.5f;
    }

    /**
     * Example: the center position 0.5 gives raw 37, which formatValue shows as 0.
     */
    @Override
    public final float toRaw(float f) { return f*74;}

    @Override
    public final float fromRaw(float f) { return f/74f; }
}
