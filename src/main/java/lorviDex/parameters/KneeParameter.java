/*
 * Maps knee values linearly between 0 and 5 onto 0 to 1, with a step of 0.2, and formats them
 * without a unit.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class KneeParameter extends ValueRange {

    public KneeParameter() {
        super(0.2f); // 1 step per unit on [0, 5]
    }

    @Override
    public float toNormalized(float kneeDb) {
        return kneeDb / 5f;
    }

    @Override
    public float fromNormalized(float normalized) {
        // 0.6 gives 3, and toNormalized(3) gives 0.6 back.
        return normalized * 5f;
    }

    @Override
    public float getStep() {
        return 0.2f;
    }

    @Override
    public String getLabel() {
        return "Knee";
    }

    /**
     * Same text as formatValue; no unit suffix is added.
     */
    @Override
    public String formatWithUnit(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 0, false);
    }

    @Override
    public String formatValue(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 0, false);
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
