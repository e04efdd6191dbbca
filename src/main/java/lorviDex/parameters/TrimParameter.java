/*
 * Maps trim linearly between -18 and +18 dB onto 0 to 1 and formats it with a dB unit, leaving
 * values unquantized.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class TrimParameter extends ValueRange {

    public TrimParameter() {
        super(1f / 144f);
    }

    @Override
    public float toNormalized(float value) {
        return (value + 18f) / 36f;
    }

    @Override
    public float fromNormalized(float normalized) {
        // 0.75 gives 9 dB, 0.5 gives 0 dB, and toNormalized(9) returns 0.75.
        return normalized * 36f - 18f;
    }

    @Override
    public String getLabel() {
        return "Trim";
    }

    @Override
    public String formatValue(float normalized) {
        return null;
    }

    @Override
    public String formatWithUnit(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 1, false) + " dB";
    }

    /**
     * Returns input unchanged in place of the inherited rounding.
     */
    @Override
    public float quantize(float value) {
        return value;
    }

    @Override
    public float quantizeInput(float value) {
        return value;
    }
}
