/*
 * Scale with ten zero-level marks and ten labels from -1 to -10, and no mid or low marks. The mark
 * array and the label array have the same length.
 */
package lorviDex.compressor;

import lorviDex.scales.MeterScale;

final class StepGainTable extends MeterScale {

	@Override
	public final float[] zeroLevels() {
		return new float[] { -0.27F, -0.35F, -0.56F, -0.769F, -0.9615F, -1.1538F, -1.34615F, -1.53846F, -1.7307F, -1.853F };
	}

	@Override
	public final float[] midLevels() {
		return new float[0];
	}

	@Override
	public final float[] lowLevels() {
		return new float[0];
	}

	@Override
	public final String[] labels() {
		return new String[] { "-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10" };
	}
}
