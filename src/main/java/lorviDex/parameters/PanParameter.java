/*
 * Maps pan positions linearly between -100 and 100 onto 0 to 1, centered at 0.5, and formats them
 * as numbers without a unit.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.math.MathUtils;
import lorviDex.text.TimeFormat;

public final class PanParameter extends ValueRange {

    public PanParameter() {
        super(1f / 100f); // steps of 2 on [-100, 100]
    }

    @Override
    public float toNormalized(float value) {
        return (value + 100f) / 200f;
    }

    /**
     * 0.25 gives -50 and 0.5 gives 0; toNormalized(-50) returns 0.25.
     */
    @Override
    public float fromNormalized(float normalized) {
        return normalized * 200f - 100f;
    }

    @Override
    public String getLabel() {
        return "Pan";
    }

    @Override
    public String formatWithUnit(float normalized) {
        // The position goes through MathUtils.roundTo with 2 before formatting.
        return TimeFormat.formatFixed(MathUtils.roundTo(fromNormalized(normalized), 2f), 0, false);
    }

    @Override
    public String formatValue(float normalized) {
        return null;
    }

    @Override
    public float quantizeInput(float value) {
        return value;
    }
}
