/*
 * Maps a weight linearly between -12 and +12 dB onto 0 to 1, centered at 0.5, and formats it as
 * decibel text.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class WeightParameter extends ValueRange {

    public WeightParameter() {
        super(1f / 48f); // 0.5 dB steps on [-12, 12]
    }

    @Override
    public float toNormalized(float value) {
        return (value + 12f) / 24f;
    }

    @Override
    public float fromNormalized(float normalized) {
        // 0.25 gives -6 dB and 0.75 gives 6 dB; toNormalized(-6) returns 0.25.
        return normalized * 24f - 12f;
    }

    @Override
    public String formatWithUnit(float normalized) {
        return formatValue(normalized) + " dB";
    }

    @Override
    public String formatValue(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 1, true);
    }

    @Override
    public String getLabel() {
        return "Weight";
    }
}
