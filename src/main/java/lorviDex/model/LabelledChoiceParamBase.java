package lorviDex.model;

import lorviDex.ranges.LabeledRange;

/**
 * A parameter table's choice between labelled values (see LabeledRange), under the name the
 * parameter tables give it.
 */
public abstract class LabelledChoiceParamBase extends LabeledRange {

	protected LabelledChoiceParamBase(String[] labels, float[] values) {
		super(labels, values);
	}
}
