/*
 * Scale with ten zero-level marks from -2 down to -20 in steps of 2, no mid or low marks, and no
 * labels.
 */
package lorviDex.compressor;

import lorviDex.scales.MeterScale;

final class LevelTable extends MeterScale {

	@Override
	public final float[] zeroLevels() {
		return new float[] { -2F, -4F, -6F, -8F, -10F, -12F, -14F, -16F, -18F, -20F };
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
		return null;
	}
}
