/*
 * Gain curve from 5 to 60 dB with 1/55 steps. Its display text can be shifted 20 dB lower through
 * the inverted flag.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

public final class ToggleGainCurve extends DbCurve
{
    /**
     * Public and read on every formatValue call, so toggling it changes later display text without
     * touching the stored value.
     */
    public boolean inverted;

    private final float unusedB = 60, unusedC = 5, unusedD = 55;

    public ToggleGainCurve()
    {
        super(1/ 55f);

        inverted = false;
    }

    @Override
    public final String getName() { return "d Gain"; }

    @Override
    public final float getMinimum() {
        return 0;
    }

    @Override
    public final String formatValue(float val)
    {
        // Example: val 0.5 gives 5 + 27.5 = 32.5, which shows as 33 dB, or as round(12.5) = 13 dB
        // when inverted.
        float db = unusedD * val + unusedC;

        if(inverted)
            return TimeFormat.formatFixed(Math.round(db - 20), 0, true) + " dB";
        else
            return TimeFormat.formatFixed(Math.round(db), 0, true) + " dB";
    }

    @Override
    public final String formatShort(float val)
    {
        return null;
    }

    @Override
    public final float toNormalized(float inval)
    {
        return (inval - unusedC) / unusedD;
    }

    @Override
    public final float fromNormalized(float outval)
    {
        return unusedC + unusedD * outval;
    }

}
