/*
 * Maps delay times linearly between 0.3 and 500 ms onto 0 to 1 and formats them as millisecond
 * text.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class DelayParameter extends ValueRange {

    public DelayParameter() {
        super(0.00020012008f); // 0.1 ms steps, max 500 ms
    }

    @Override
    public float toNormalized(float value) {
        // Offsets by the 0.3 ms floor before scaling by the 499.7 ms span, so 250.15 ms gives 0.5
        // and fromNormalized(0.5) gives 250.15 back.
        return (value - 0.3f) / 499.7f;
    }

    @Override
    public float fromNormalized(float normalized) {
        return normalized * 499.7f + 0.3f;
    }

    @Override
    public float getStep() {
        return 0.2f;
    }

    @Override
    public String getLabel() {
        return "Delay";
    }

    @Override
    public String formatWithUnit(float normalized) {
        return formatValue(normalized) + " ms";
    }

    @Override
    public String formatValue(float normalized) {
        float delay = fromNormalized(normalized);
        return TimeFormat.formatFixed(delay, 1, false);
    }
}
