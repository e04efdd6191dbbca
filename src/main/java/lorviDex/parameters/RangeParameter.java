/*
 * Maps a decibel range linearly between 3 and 60 dB onto 0 to 1 and formats it as decibel text.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class RangeParameter extends ValueRange {

    public RangeParameter() {
        super(1f / 63f); // quantize to 6 bits on [3,60]
    }

    @Override
    public float toNormalized(float value) {
        // The span is 57 dB, so 31.5 dB gives 0.5 and fromNormalized(0.5) gives 31.5.
        return (value - 3f) / (60f - 3f);
    }

    @Override
    public float fromNormalized(float normalized) {
        return normalized * (60f - 3f) + 3f;
    }

    @Override
    public String getLabel() {
        return "Range";
    }

    @Override
    public String formatValue(float normalized) {
        return null;
    }

    @Override
    public String formatWithUnit(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 0, false) + " dB";
    }
}
