/*
 * Maps gain linearly between -12 and +60 dB onto 0 to 1, formats it via the inherited toDisplay as
 * decibel text, and leaves values unquantized.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class WideGainParameter extends ValueRange {

    public WideGainParameter() {
        super(1f / 144f); // 0.5 dB steps on [-12, 60]
    }

    @Override
    public float getDefaultValue() {
        // Normalized 0 is the bottom of the scale, so the default gain is -12 dB.
        return 0f;
    }

    @Override
    public float toNormalized(float decibels) {
        // 0 dB sits at 12/72 = 1/6, and 0.5 decodes to 24 dB.
        return (decibels + 12f) / 72f;
    }

    @Override
    public float fromNormalized(float normalized) {
        return normalized * 72f - 12f;
    }

    @Override
    public String getLabel() {
        return "Gain";
    }

    @Override
    public String formatValue(float normalized) {
        return null;
    }

    @Override
    public String formatWithUnit(float normalized) {
        float db = fromNormalized(normalized);
        return TimeFormat.formatFixed(toDisplay(db), 1, true) + " dB";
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
