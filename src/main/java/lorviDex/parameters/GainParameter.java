/*
 * Maps gain linearly between 0 and 24 dB onto 0 to 1, defaulting to 0 dB, and formats it with a dB
 * unit.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class GainParameter extends ValueRange {

    public GainParameter() {
        super(1f / 48f); // 0.5 dB steps on [0, 24]
    }

    @Override
    public float getDefaultValue() {
        return 0f;
    }

    @Override
    public float toNormalized(float gainDb) {
        return gainDb / 24f;
    }

    @Override
    public float fromNormalized(float normalized) {
        // For example 0.5 gives 12 dB, and toNormalized(12) gives 0.5 back.
        return normalized * 24f;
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
        return TimeFormat.formatFixed(fromNormalized(normalized), 1, false) + " dB";
    }
}
