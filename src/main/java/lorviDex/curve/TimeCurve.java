/*
 * Log curve from 400 to 4500, shown with an ms suffix. Its raw bounds come from toLogIndex applied
 * to the two ends.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

public abstract class TimeCurve extends LogRangeCurve
{
    public TimeCurve()
    {
        super(400, 4500, TimeCurve.toLogIndex(400), TimeCurve.toLogIndex(4500));
        // Replaces the step the LogRangeCurve constructor computed.
        step = 0.00024390244f;
    }

    @Override
    public final String formatValue(float val)
    {
        return formatShort(val) + " ms";
    }

    @Override
    public final String formatShort(float val)
    {
        return TimeFormat.formatFixed(fromNormalized(val), 0, false);
    }

    public static int toLogIndex(double value)
    {
        // Scales the log10 of 1000 times the value and rounds it to the nearest integer index.
        return (int) Math.round((Math.log10(1000 * value))*5958.315905616128);
    }
}
