package lorviDex.curve;

import lorviDex.text.TimeFormat;

/**
 * Pitch shift, -12 to +12 semitones in whole steps.
 */
final class PitchCurve extends IntRangeCurve
{
    public PitchCurve() { super(-12, 12, 1); }

    @Override
    public final String getName() { return "Pitch"; }

    @Override
    public final String formatValue(float val)
    {
        return TimeFormat.formatFixed(Math.round(fromNormalized(val)), 0, true) + " st";
    }
}
