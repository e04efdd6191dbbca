/*
 * Supplies fixed decibel choices in three groups and converts linear amplitude to decibels.
 */
package lorviDex.parameters;

import lorviDex.model.ChoiceParamBase;

public final class DbScale extends ChoiceParamBase {

    /**
     * The arrays are returned by reference, so writing into one changes it for every caller.
     */
    private final static float[] zeroLevels = { 0f };
    private final static float[] midLevels = { -2f, -4f, -6f, -8f, -10f, -12f, -14f, -16f, -18f };
    private final static float[] lowLevels = { -20f, -22f, -24f, -30f, -36f, -42f, -48f, -54f, -60f };

    /**
     * 0.1 gives -20 dB; zero yields negative infinity, and a negative input's NaN becomes -400.
     */
    public static float toDecibels(float linear) {
        float log10 = ((float) Math.log10(linear));
        float decibels = log10 * 20;
        return Float.isNaN(decibels) ? -400 : decibels;
    }

    @Override
    public float[] getNormalizedValues() {
        return zeroLevels;
    }

    @Override
    public float[] getSecondaryValues() {
        return midLevels;
    }

    @Override
    public float[] getExtraValues() {
        return lowLevels;
    }

    @Override
    public String[] getValueLabels() {
        return null;
    }
}
