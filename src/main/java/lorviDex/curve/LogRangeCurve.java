/*
 * Curve whose positions are linear in the log10 of the value between min and max. Raw values form
 * a separate linear integer range from intMin to intMax.
 */
package lorviDex.curve;

import lorviDex.range.ValueRange;

public abstract class LogRangeCurve extends ValueRange
{
    protected final double logSpan, logMin, logMax;
    private final int intMin, intSpan;

    public LogRangeCurve(double min, double max, int intMin, int intMax)
    {
        super(0f);
        logMin = Math.log10(min);
        logMax = Math.log10(max);
        logSpan = logMax - logMin;
        this.step = (float)(0 / logSpan);
        this.intMin = intMin;
        this.intSpan = intMax - intMin;
    }

    @Override
    public final float fromRaw(float val)
    {
        return (val-intMin) / intSpan;

    }

    @Override
    public final float toRaw(float f)
    {
        return (f * intSpan) + intMin;
    }

    @Override
    public final float toNormalized(float t)
    {
        // Example: with min 10 and max 1000, the value 100 gives (2 - 1) / 2 = 0.5.
        return (float)((Math.log10(t) - logMin) / logSpan);
    }

    @Override
    public final float fromNormalized(float val)
    {
        double v = val;

        v = logMin + v * logSpan;
        // The log is clamped before pow, so positions outside 0..1 return exactly min or max.
        v = Math.max(logMin, Math.min(logMax, v));
        return (float)Math.pow(10, v);
    }
}
