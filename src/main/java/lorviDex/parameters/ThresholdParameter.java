/*
 * Maps thresholds linearly between -80 and 0 dB onto 0 to 1 and formats them as decibel text,
 * leaving values unquantized.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class ThresholdParameter extends ValueRange {

    public ThresholdParameter() {
        super(1f / 160f); // quantize to 8 bits, max 80 dB
    }

    /**
     * -60 dB gives 20/80 = 0.25; there is no default override, so the inherited default applies.
     */
    @Override
    public float toNormalized(float decibels) {
        return (decibels + 80f) / 80f;
    }

    @Override
    public float fromNormalized(float normalized) {
        return normalized * 80f - 80f;
    }

    @Override
    public String getLabel() {
        return "Thr";
    }

    @Override
    public String formatValue(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 1, true);
    }

    @Override
    public String formatWithUnit(float normalized) {
        return formatValue(normalized) + " dB";
    }

    /**
     * Overrides the inherited quantization so values pass through unchanged.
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
