package lorviDex.curve;

import lorviDex.text.TimeFormat;

/**
 * Stereo width, 0 to 100 percent in steps of 1.
 */
final class WidthCurve extends IntRangeCurve
{
    public WidthCurve() { super(0, 100, 1); }

    @Override
    public final String getName() { return "Width"; }

    @Override
    public final String formatValue(float val)
    {
        return TimeFormat.formatFixed(Math.round(fromNormalized(val)), 0, false) + " %";
    }
}
