/*
 * Gain from 6 to 55 dB in 1/49 steps, using DbCurve's fixed-point raw form.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

public final class WideGainCurve extends DbCurve
{
    public WideGainCurve() { super(1/49f); }

    @Override
    public final String getName() { return "Gain"; }

    @Override
    public final String formatValue(float val)
    {
        // The value is rounded to a whole dB before formatting. Example: 0.5 gives 30.5 dB, which
        // rounds to 31.
        return TimeFormat.formatFixed(Math.round(fromNormalized(val)), 1, true) + " dB";
    }

    @Override
    public final String formatShort(float val)
    {
        return null;
    }

    @Override
    public final float toNormalized(float inval)
    {
        return (inval -  6) / 49;
    }

    @Override
    public final float fromNormalized(float outval)
    {
        return 6+49*outval;
    }
}
