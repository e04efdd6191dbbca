/*
 * Offers a fixed list of normalized fader positions, descending from 0.95 to 0, with text labels
 * and no secondary or extra values.
 */
package lorviDex.parameters;

import lorviDex.model.ChoiceParamBase;

public final class FaderScaleTable extends ChoiceParamBase {

    @Override
    public float[] getNormalizedValues() {
        // Each call builds a new array, so a caller may modify it freely.
        return new float[] { .95f, 0.668340f, .63700f, 0.57714844f, .51660156f, 0.43945312f, 0.30078125f, 0.25341797f,
                .20605469f, 0.1586914f, 0.110839844f, 0f };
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
        return new String[] {"0", "-1", "-3", "-7", "-10", "-20" };
    }

}
