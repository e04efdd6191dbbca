/*
 * Builds thirteen normalized positions by evaluating a cubic polynomial at the labelled decibel
 * values, pairing each with its text label.
 */
package lorviDex.parameters;

import lorviDex.model.ChoiceParamBase;

public final class RatioScale extends ChoiceParamBase {
    @Override
    public float[] getNormalizedValues() {
        return new float[]{ratioCurve(-0.5), ratioCurve(-1), ratioCurve(-2), ratioCurve(-3),
                ratioCurve(-4), ratioCurve(-5), ratioCurve(-6), ratioCurve(-7), ratioCurve(-8),
                ratioCurve(-10), ratioCurve(-12), ratioCurve(-14), ratioCurve(-20)};
    }

    @Override
    public float[] getSecondaryValues() {
        return new float[]{};
    }

    @Override
    public float[] getExtraValues() {
        return new float[]{};
    }

    @Override
    public String[] getValueLabels() {
        return new String[]{"-.5", "-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-10", "-12", "-14", "-20"};
    }

    /**
     * Sums 0.61801 plus 0.09392 db plus 0.00667 db squared plus 0.00021059192 db cubed; for -1
     * that is about 0.5305, and each call to getNormalizedValues recomputes all thirteen.
     */
    private static float ratioCurve(double db) {
        double s1 = 0.09392 * db; // x
        double s2 = Math.pow(db, 2.0) * 0.00667; // x2
        double s3 = Math.pow(db, 3.0) * 0.00021059192; // x3
        double sum = s1 + 0.61801 + s2 + s3;
        return (float) sum;
    }
}
