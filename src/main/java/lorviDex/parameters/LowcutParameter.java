/*
 * Maps low-cut frequencies logarithmically from 20 to 400 Hz onto 0 to 1 and formats them as hertz
 * text, leaving values unquantized.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class LowcutParameter extends ValueRange {

    public LowcutParameter() {
        super(1f / 101f); // approx. 7 bits, max 400 Hz
    }

    /**
     * log10(20) is also the width of the range, since 400 Hz is twenty times 20 Hz; out-of-range
     * results clamp to 0 or 1.
     */
    @Override
    public float toNormalized(float value) {
        // log scale from 20 Hz to 400 Hz
        return Math.max(0f, Math.min(1f, ((float) Math.log10(value) - 1.30103f) / 1.30103f));
    }

    @Override
    public float fromNormalized(float normalized) {
        float start = 1.30103f, end = 2.60206f;
        // 0.5 gives 10^1.951545, about 89.4 Hz, the geometric mean of the ends.
        float val = normalized * 1.30103f + start;
        if (val <= start)
            return 20f;
        if (val >= end)
            return 400f;
        return (float) Math.pow(10.0, val);
    }

    @Override
    public String getLabel() {
        return "Lowcut";
    }

    @Override
    public String formatValue(float normalized) {
        return null;
    }

    @Override
    public String formatWithUnit(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 0, false) + " Hz";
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
