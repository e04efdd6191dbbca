/*
 * Maps dim amounts from -40 to 0 dB linearly onto 0 to 1 and formats them as decibel text.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class DimParameter extends ValueRange {

    public DimParameter() {
        super(1f / 40f); // 1 dB steps, max 40 dB
    }

    @Override
    public float getDefaultValue() {
        // Normalized 0 is the bottom of the scale, so the default dim is -40 dB.
        return 0f;
    }

    @Override
    public float toNormalized(float decibels) {
        // -10 dB gives 30/40 = 0.75, and fromNormalized turns 0.75 back into -10.
        return (decibels + 40f) / 40f;
    }

    @Override
    public float fromNormalized(float normalized) {
        return normalized * 40f - 40f;
    }

    @Override
    public String getLabel() {
        return "Dim";
    }

    @Override
    public String formatWithUnit(float value) {
        return formatValue(value) + " dB";
    }

    @Override
    public String formatValue(float value) {
        return TimeFormat.formatFixed(fromNormalized(value), 1, true);
    }
}
