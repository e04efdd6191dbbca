package lorviDex.curve;

import lorviDex.text.TimeFormat;

/**
 * Wet/dry mix, 0 to 100 percent in steps of 1.
 */
final class MixCurve extends IntRangeCurve
{
    public MixCurve() { super(0, 100, 1); }

    @Override
    public final String getName() { return "Mix"; }

    @Override
    public final String formatValue(float val)
    {
        return TimeFormat.formatFixed(Math.round(fromNormalized(val)), 0, false) + " %";
    }
}
