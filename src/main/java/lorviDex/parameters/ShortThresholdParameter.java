/*
 * Maps thresholds linearly between -60 and 0 dB onto 0 to 1, defaulting to 0 dB, and formats them
 * as decibel text.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class ShortThresholdParameter extends ValueRange {

    public ShortThresholdParameter() {
        super(0.008333333f); // quantize to 7 bits, max 60 dB
    }

    @Override
    public float getDefaultValue() {
        // Normalized 1 is the top of the scale, 0 dB.
        return 1f;
    }

    @Override
    public float toNormalized(float decibels) {
        // -30 dB gives 30/60 = 0.5, and fromNormalized(0.5) gives -30 again.
        return (decibels + 60f) / 60f;
    }

    @Override
    public float fromNormalized(float normalized) {
        return normalized * 60f - 60f;
    }

    @Override
    public String getLabel() {
        return "Thr";
    }

    @Override
    public String formatValue(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 1, false);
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
