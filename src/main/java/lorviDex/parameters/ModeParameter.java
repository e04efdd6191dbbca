/*
 * Passes mode values through unchanged in both directions, returning a fixed label and null for
 * both text formats.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;

public final class ModeParameter extends ValueRange {

    public ModeParameter() {
        super(0f);
    }

    @Override
    public float toNormalized(float value) {
        return value;
    }

    /**
     * Identity mapping, so normalized and mode values are the same number.
     */
    @Override
    public float fromNormalized(float normalized) {
        return normalized;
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
}
