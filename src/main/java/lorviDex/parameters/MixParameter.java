/*
 * Maps mix percentages linearly between 0 and 100 onto 0 to 1, defaulting to full mix, and formats
 * them with a percent sign.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.math.MathUtils;
import lorviDex.text.TimeFormat;

public final class MixParameter extends ValueRange {

    public MixParameter() {
        super(1f / 20f); // 5 % steps, max 100 %
    }

    @Override
    public float getDefaultValue() {
        // Normalized 1 decodes to 100 %.
        return 1;
    }

    @Override
    public float toNormalized(float value) {
        return value / 100f;
    }

    @Override
    public float fromNormalized(float normalized) {
        return normalized * 100f;
    }

    @Override
    public String getLabel() {
        return "Mix";
    }

    @Override
    public String formatValue(float normalized) {
        return null;
    }

    @Override
    public String formatWithUnit(float normalized) {
        // The percentage goes through MathUtils.roundTo with 5 before formatting; 0.37 decodes to
        // 37 first.
        return TimeFormat.formatFixed(MathUtils.roundTo(fromNormalized(normalized), 5f), 1, false) + " %";
    }
}
