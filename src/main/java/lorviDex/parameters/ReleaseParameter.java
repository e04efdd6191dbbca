/*
 * Maps release times logarithmically from 5 to 4000 ms onto 0 to 1 and formats them as millisecond
 * text, leaving values unquantized.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class ReleaseParameter extends ValueRange {

    public ReleaseParameter() {
        super(1f / 101f); // approx. 7 bits, max 4 s
    }

    /**
     * toNormalized has no clamping, so 0 ms yields negative infinity.
     */
    @Override
    public float toNormalized(float value) {
        // log scale from 5 ms to 4000 ms
        return (float) ((Math.log10(value) - 0.69897f) / 2.90309f);
    }

    @Override
    public float fromNormalized(float normalized) {
        // Bounds are log10(5) and log10(4000), 2.90309 decades apart; 0.5 gives 10^2.150515, about
        // 141.4 ms, and inputs beyond 0 or 1 return the end times.
        float start = 0.69897f, end = 3.60206f;
        float val = start + normalized * 2.90309f;
        if (val <= start)
            return 5f;
        if (val >= end)
            return 4000f;
        return (float) Math.pow(10.0, val);
    }

    @Override
    public String getLabel() {
        return "Release";
    }

    @Override
    public String formatValue(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 0, false);
    }

    @Override
    public String formatWithUnit(float normalized) {
        return formatValue(normalized) + " ms";
    }

    @Override
    public float quantize(float value) {
        return value;
    }

    @Override
    public float quantizeInput(float value) {
        return value;
    }
}
