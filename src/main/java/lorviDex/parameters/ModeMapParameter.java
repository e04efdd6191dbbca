/*
 * Remaps integer mode indices through a fixed table, passes values through unchanged in every
 * other direction, and returns null for text.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;

public final class ModeMapParameter extends ValueRange {

    public ModeMapParameter() {
        super(0f);
    }

    @Override
    public float toNormalized(float value) {
        return value;
    }

    /**
     * The float is truncated toward zero before matching, so 2.9 selects index 2 and gives 4, and
     * -0.5 selects 0 and gives 2; toNormalized does not undo this mapping.
     */
    @Override
    public float fromNormalized(float normalized) {
        // remaps the mode index; unknown indices give -1
        return (int) normalized == 0 ? 2f
                : (int) normalized == 1 ? 3f
                : (int) normalized == 2 ? 4f
                : (int) normalized == 3 ? 0f
                : (int) normalized == 4 ? 1f
                : -1f;
    }

    @Override
    public String getLabel() {
        return "Mode";
    }

    @Override
    public String formatWithUnit(float normalized) {
        return null;
    }

    @Override
    public String formatValue(float normalized) {
        return null;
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
