/*
 * Fader gain as a straight-line dB curve from -15 to +15 dB, with 1/150 steps and DbCurve's
 * fixed-point raw form.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

public final class FaderGainCurve extends DbCurve
{
    public FaderGainCurve() { super(1/150f); }

    @Override
    public final String getName() { return "Gain"; }

    @Override
    public final String formatValue(float val)
    {
        return TimeFormat.formatFixed(fromNormalized(val), 1, true) + " dB";
    }

    @Override
    public final String formatShort(float val)
    {
        return null;
    }

    @Override
    public final float toNormalized(float inval)
    {
        // Example: -15 dB gives 0, 0 dB gives 0.5 and +15 dB gives 1.
        return (inval + 15) / 30;
    }

    @Override
    public final float fromNormalized(float outval)
    {
        return -15 + 30 * outval;
    }
}
