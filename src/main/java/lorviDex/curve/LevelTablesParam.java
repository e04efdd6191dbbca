/*
 * Supplies three fixed tables of decibel levels, from 20 down to −40, through the getters
 * ChoiceParamBase expects, and no labels.
 */
package lorviDex.curve;

import lorviDex.model.ChoiceParamBase;

public final class LevelTablesParam extends ChoiceParamBase {

	/**
	 * The getters return these static arrays themselves, so a caller that writes into one changes
	 * it for every instance.
	 */
	private static final float[] lowLevels = { 0, -2, -4, -6, -8, -10, -15,
			-20, -25, -30, -35, -40 },
			midLevels = { 15, 10, 8, 6, 4, 2 },
			topLevels = { 20 };

	@Override
	public final float[] getTopLevels() {
		return topLevels;
	}

	@Override
	public final float[] getMidLevels() {
		return midLevels;
	}

	@Override
	public final float[] getLowLevels() {
		return lowLevels;
	}

	@Override
	public final String[] getLabels() {
		// No label table; callers get null here.
		return null;
	}
}
