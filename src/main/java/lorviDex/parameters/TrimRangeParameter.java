/*
 * Maps trim linearly between -6 and +24 dB onto 0 to 1, formats it without a unit, and leaves
 * entered values unquantized.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class TrimRangeParameter extends ValueRange {

    public TrimRangeParameter() {
        super(1f / 15f);
    }

    @Override
    public float getDefaultValue() {
        // 0.2 times 30 minus 6 decodes to 0 dB.
        return 0.2f; // should be 0 dB
    }

    @Override
    public float toNormalized(float decibels) {
        // 9 dB gives 15/30 = 0.5, and fromNormalized(0.5) returns 9.
        return (decibels + 6) / 30;
    }

    @Override
    public float fromNormalized(float normalized) {
        return normalized * 30 - 6;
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
        return TimeFormat.formatFixed(fromNormalized(normalized), 1, false);
    }

    @Override
    public float quantizeInput(float value) {
        return value;
    }

}
