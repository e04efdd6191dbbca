/*
 * Knee curve whose normalized and plain values are the same number. Full text shows only hard or
 * soft, while short text shows the number with no decimals.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

final class KneeCurve extends LinearCurve
{
    @Override
    public final String getName() { return "Knee"; }


    @Override
    public final String formatValue(float val)
    {
        // Only exactly 0 reads as hard; any other value, fractions included, reads as soft.
        if(val != 0)
            return "soft";
        else
            return "hard";
    }

    @Override
    public final String formatShort(float val)
    {
        return TimeFormat.formatFixed(val, 0, false);
    }

    @Override
    public final float getDefaultValue()
    {
        return 2.5f;
    }

    @Override
    public final float toNormalized(float inval)
    {
        return inval;
    }

    @Override
    public final float fromNormalized(float outval)
    {
        return outval;
    }
}
