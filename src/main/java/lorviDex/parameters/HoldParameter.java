/*
 * Maps hold times logarithmically from 0.02 to 2000 ms onto 0 to 1 and formats them with a
 * precision that drops as they grow.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class HoldParameter extends ValueRange {

    public HoldParameter() {
        super(1f / 101f);
    }

    @Override
    public float toNormalized(float value) {
        // log scale from 0.02 ms to 2000 ms
        return (float) (Math.log10(value) + 1.69897f) / 5f;
    }

    @Override
    public float fromNormalized(float normalized) {
        // The bounds are log10(0.02) and log10(2000), five decades apart; results clamp to 0.02
        // and 2000 ms, and 0.5 gives 10^0.80103, about 6.32 ms.
        float start = -1.69897f, end = 3.30103f;
        float val = start + normalized * 5f;
        if (val <= start)
            return 0.02f;
        if (val >= end)
            return 2000f;
        return (float) Math.pow(10.0, val);
    }

    @Override
    public String getLabel() {
        return "Hold";
    }

    @Override
    public String formatWithUnit(float normalized) {
        return formatValue(normalized) + " ms";
    }

    @Override
    public String formatValue(float normalized) {
        float time = fromNormalized(normalized);

        // The precision argument falls with magnitude: 6.32 ms passes 2, 63.2 passes 1, 632 passes
        // 0.
        if (time < 10f) {
            return TimeFormat.formatFixed(time, 2, false);
        } else if (time < 100f) {
            return TimeFormat.formatFixed(time, 1, false);
        }

        return TimeFormat.formatFixed(time, 0, false);
    }

    /**
     * Passes values through unchanged instead of the inherited quantization.
     */
    @Override
    public float quantize(float value) {
        return value;
    }

    @Override
    public float quantizeInput(float value) {
        return value;
    }
}
