/*
 * Pairs 17 compression ratios with display labels by index and hands both arrays to
 * LabelledChoiceParamBase, with 1.2 as the default.
 */
package lorviDex.curve;

import lorviDex.model.LabelledChoiceParamBase;

final class RatioParam extends LabelledChoiceParamBase {

	/**
	 * Entry i here belongs with entry i in ratioLabels, so both arrays must keep the same length
	 * and order; the last value, 1000, is the one labelled "Inf.".
	 */
	public static float[] ratioValues = { 1, 1.05f, 1.10f, 1.20f, 1.30f, 1.40f, 1.60f,
			1.80f, 2.0f, 2.20f, 2.6f, 3.20f, 4, 5, 6, 10, 1000 };

	/**
	 * Both arrays are public, static and not final, so a reassignment or element write affects
	 * every instance built afterward.
	 */
	public static String[] ratioLabels = { "1:1", "1.05:1", "1.1:1", "1.2:1",
			"1.3:1", "1.4:1", "1.6:1", "1.8:1", "2.0:1", "2.2:1", "2.6:1",
			"3.2:1", "4:1", "5:1", "6:1", "10:1", "Inf." };

	public RatioParam() {
		super(ratioLabels, ratioValues);
	}

	/**
	 * @return std default value
	 */
	@Override
	public final float getDefaultValue() {
		// This equals ratioValues[3], whose label is "1.2:1".
		return 1.2f;
	}
}
