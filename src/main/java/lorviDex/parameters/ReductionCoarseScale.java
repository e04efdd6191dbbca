/*
 * Supplies a fixed list of twenty-one reduction levels, -2 and -3 dB then every 3 dB down to -60
 * dB.
 */
package lorviDex.parameters;

import lorviDex.model.ChoiceParamBase;

public final class ReductionCoarseScale extends ChoiceParamBase {

    private final static float[] values = {
            -2f, -3f, -6f, -9f, -12f, -15f, -18f, -21f, -24f, -27f, -30f, -33f, -36f,
            -39f, -42f, -45f, -48f, -51f, -54f, -57f, -60f
    };

    @Override
    public float[] getNormalizedValues() {
        return values;
    }

    /**
     * Returns null rather than an empty array, so callers must check before reading.
     */
    @Override
    public float[] getSecondaryValues() {
        return null;
    }

    @Override
    public float[] getExtraValues() {
        return null;
    }

    @Override
    public String[] getValueLabels() {
        return null;
    }

}
