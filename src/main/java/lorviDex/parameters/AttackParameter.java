/*
 * Maps attack times linearly between 0 and 120 ms onto the normalized range 0 to 1, and renders
 * them as text with a " ms" suffix.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class AttackParameter extends ValueRange {

    public AttackParameter() {
        super(1f / 120f); // approximate 7 bit
    }

    @Override
    public String formatValue(float normalized) {
        return null;
    }

    @Override
    public float toNormalized(float ms) {
        // Inverse of fromNormalized, so 30 ms gives 0.25 and 0.25 gives back 30 ms.
        return ms / 120f;
    }

    @Override
    public float fromNormalized(float normalized) {
        return normalized * 120f;
    }

    @Override
    public String getLabel() {
        return "Attack";
    }

    @Override
    public String formatWithUnit(float normalized) {
        return TimeFormat.formatFixed(fromNormalized(normalized), 0, false) + " ms";
    }
}
