/*
 * Trim from -24 to +24 dB in 1/48 steps, shown in whole decibels.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

final class TrimCurve extends DbCurve
{
    public TrimCurve() { super(1/48f); }

    @Override
    public final String getName() { return "Trim"; }

    @Override
    public final String formatValue(float val)
    {
        // Example: 0.51 gives -24 + 24.48 = 0.48 dB, which rounds to 0 before formatting.
        return TimeFormat.formatFixed(Math.round(fromNormalized(val)), 0, true) + " dB";
    }

    @Override
    public final String formatShort(float val)
    {
        return null;
    }

    @Override
    public final float toNormalized(float inval)
    {
        return (inval- -24)/48;
    }

    @Override
    public final float fromNormalized(float outval)
    {
        return -24+48*outval;
    }
}
