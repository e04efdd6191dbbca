/*
 * Maps levels from -90 to +10 dB onto 0 to 1 with four linear segments whose resolution grows
 * toward the top, defaulting to the bottom.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class LevelParameter extends ValueRange {

    public LevelParameter() {
        super(1f / 1000f);
    }

    @Override
    public float getDefaultValue() {
        return 0f;
    }

    /**
     * Segments meet at -60, -30 and -10 dB, normalized 1/16, 1/4 and 1/2, spanning 480, 160, 80
     * and 40 dB per unit; 0 dB gives 10/40 + 0.5 = 0.75.
     */
    @Override
    public float toNormalized(float decibels) {
        return decibels < -60f ? (decibels + 90f) / 480f
                : decibels < -30f ? (decibels + 60f) / 160f + (1f / 16f)
                        : decibels < -10 ? (decibels + 30f) / 80f + (1f / 4f) : (decibels + 10f) / 40f + 0.5f;
    }

    @Override
    public float fromNormalized(float value) {
        return value < (1f / 16f) ? value * 480f - 90f
                : value < (1f / 4f) ? (value - 1f / 16f) * 160f - 60f
                        : value < (1f / 2f) ? (value - 1f / 4f) * 80f - 30f : (value - 1f / 2f) * 40f - 10f;
    }

    @Override
    public String getLabel() {
        return "Level";
    }

    @Override
    public String formatValue(float value) {
        // Exactly 0, which would decode to -90 dB, is shown as minus infinity.
        if (value == 0f)
            return "-\u221e";
        float decibels = fromNormalized(value);
        return TimeFormat.formatFixed(decibels, 1, true);
    }

    @Override
    public String formatWithUnit(float value) {
        return formatValue(value);
    }
}
