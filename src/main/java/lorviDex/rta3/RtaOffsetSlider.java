package lorviDex.rta3;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

/**
 * Range for RTA offset adjustment (-20 to +20 dB).
 */
final class RtaOffsetSlider extends ValueRange {
    /** Outer panel reference for accessing widget state. */
    final RtaControls panel;

    /**
     * Creates a range with step size 0.025 (on the 0-1 full-scale range).
     */
    RtaOffsetSlider(RtaControls panel1) {
        // 0.025 of the position span is 1 dB on the 40 dB range.
        super(0.025F);
        panel = panel1;
    }

    @Override
    public final float getDefaultPosition() {
        // Middle position, which is 0 dB.
        return 0.5F;
    }

    /** Formatted value with unit. */
    @Override
    public final String formatWithUnit(float v) {
        return formatValue(v) + "  dB";
    }

    /** Linear map: converts 0-1 slider value to dB offset (-20 to +20 dB). */
    @Override
    public final float positionToValue(float v) {
        // 0 maps to -20, 1 to +20 and 0.75 to +10 dB.
        return 40.0F * v - 20.0F;
    }

    @Override
    public final String formatValue(float v) {
        return TimeFormat.formatFixed(v * 40.0F - 20.0F, 0, true);
    }

    @Override
    public final float valueToPosition(float v) {
        // Inverse of positionToValue: -5 dB maps to 0.375.
        return (v + 20.0F) / 40.0F;
    }

    @Override
    public final String getTitle() {
        return "RTA Offset";
    }

    @Override
    public final float rawValueToPosition(float v) {
        return (v + 20.0F) / 40.0F;
    }

    @Override
    public final float positionToRawValue(float v) {
        return 40.0F * v - 20.0F;
    }
}
