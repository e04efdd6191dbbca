/*
 * Supplies a fixed list of twenty-one reduction levels, -0.5 dB then every 1 dB from -1 down to
 * -20 dB.
 */
package lorviDex.parameters;

import lorviDex.model.ChoiceParamBase;

public final class ReductionFineScale extends ChoiceParamBase {

    /**
     * Returned by reference, so a write into it is seen by every caller.
     */
    private final static float[] values = {
            -0.5f, -1f, -2f, -3f, -4f, -5f, -6f, -7f, -8f,
            -9f, -10f, -11f, -12f, -13f, -14f, -15f, -16f, -17f, -18f, -19f, -20f
    };

    @Override
    public float[] getNormalizedValues() {
        return values;
    }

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
