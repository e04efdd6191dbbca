/*
 * Maps gain linearly between -15 and +15 dB onto 0 to 1 and formats it as text after the inherited
 * toDisplay conversion.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class SmallGainParameter extends ValueRange {

    public SmallGainParameter() {
        super(1f / 60f); // 0.5 dB steps on [-15, 15]
    }

    /** A reset puts the gain at 0 dB. */
    @Override
    public float getDefaultValue() {
        return 0.5f;
    }

    @Override
    public float toNormalized(float decibels) {
        return (decibels + 15f) / 30f;
    }

    @Override
    public float fromNormalized(float normalized) {
        // 0.75 gives 7.5 dB, 0.25 gives -7.5 dB, and toNormalized reverses both.
        return normalized * 30f - 15f;
    }

    @Override
    public String getLabel() {
        return "Gain";
    }

    @Override
    public String formatValue(float normalized) {
        // Text comes only from formatWithUnit; this method returns null.
        return null;
    }

    @Override
    public String formatWithUnit(float normalized) {
        return TimeFormat.formatFixed(toDisplay(fromNormalized(normalized)), 1, true);
    }
}
