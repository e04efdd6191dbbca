/*
 * Linear curve over an integer value range, paired with a second linear range for raw values. The
 * public constructor derives the raw bounds by shifting each value bound left four bits and adding
 * 0x8000.
 */
package lorviDex.curve;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public abstract class IntRangeCurve extends ValueRange
{
    private final int min, max, offsetMin, offsetSpan, span;

    public IntRangeCurve(int min, int max, float increments)
    {
        // Example: min -12 and max 12 give raw bounds 32768 - 192 = 32576 and 32768 + 192 = 32960.
        this(min, max, (min<<4) + 0x8000, (max<<4) + 0x8000, increments);
    }

    protected IntRangeCurve(int min, int max, int realMin, int realMax, float increments)
    {
        super(0);
        this.min = min;
        this.max = max;
        span = max-min;
        // The step is one increment expressed as a fraction of the value span; for example, 1 over
        // a span of 24 is 1/24.
        this.step = increments / (float)span;
        this.offsetMin = realMin;
        offsetSpan = realMax - realMin;
    }

    @Override
    public float fromRaw(float value)
    {
        return (value-offsetMin) / (float)offsetSpan;
    }

    @Override
    public float toRaw(float value)
    {
        return (value * offsetSpan) + offsetMin;
    }

    @Override
    public float toNormalized(float val)
    {
        return (val - min) / (float)span;
    }

    @Override
    public float fromNormalized(float val)
    {
        val = (val * span) + min;

        // Clamping to min..max makes positions outside 0..1 return the nearest bound.
        return Math.max(min, Math.min(max, val));
    }

    @Override
    public String formatValue(float val)
    {
        return formatShort(val);
    }

    @Override
    public String formatShort(float val)
    {
        return TimeFormat.formatFixed(fromNormalized(val), 1, false);
    }
}
