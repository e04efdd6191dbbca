/*
 * Supplies a fixed ascending list of eighteen small normalized step values, with empty secondary
 * and extra lists and no labels.
 */
package lorviDex.parameters;

import lorviDex.model.ChoiceParamBase;

public final class LinearStepScale extends ChoiceParamBase {

    @Override
    public float[] getNormalizedValues() {
        // A new array is built per call, so callers may change it without affecting later results.
        return new float[] { (0.0025906735f), (0.010362694f), (0.015544041f), (0.020725388f), (0.025906736f),
                (0.031088082f), (0.03626943f), (0.041450776f), (0.046632126f), (0.051813472f), (0.05699482f),
                (0.062176164f), (0.06735751f), (0.07253886f), (0.07772021f), (0.08290155f), (0.0880829f),
                (0.09326425f) };
    }

    @Override
    public float[] getSecondaryValues() {
        return new float[] {};
    }

    @Override
    public float[] getExtraValues() {
        return new float[] {};
    }

    @Override
    public String[] getValueLabels() {
        return null;
    }

}
