/*
 * Fixes twelve compression ratios from 1.1 to 100 with matching text labels, passed as parallel
 * arrays to the labelled choice base.
 */
package lorviDex.parameters;

import lorviDex.model.LabelledChoiceParamBase;

public final class RatioTable extends LabelledChoiceParamBase {

    public RatioTable() {
        super(
            new String[] { "1.1", "1.3", "1.5", "2.0", "2.5", "3.0", "4.0", "5.0", "7.0", "10", "20", "100" },
            new float[] { 1.1f, 1.3f, 1.5f, 2.0f, 2.5f, 3.0f, 4.0f, 5.0f, 7.0f, 10.0f, 20.0f, 100.0f }
        );
    }

    @Override
    public float getStep() {
        return 2.5f;
    }
}
