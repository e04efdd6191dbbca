/*
 * Scale with one zero-level mark at 0, eight mid marks from -2 to -18, twelve low marks from -21
 * to -54 in steps of 3, and no labels.
 */
package lorviDex.compressor;

import lorviDex.scales.MeterScale;

final class StepLevelTable extends MeterScale {
	final StepLevelControl owner;

	StepLevelTable(StepLevelControl itemToGet) {
		this.owner = itemToGet;
	}

	@Override
	public final float[] zeroLevels() {
		return new float[] { 0F };
	}

	@Override
	public final float[] midLevels() {
		return new float[] { -2F, -4F, -6F, -8F, -10F, -12F, -15F, -18F };
	}

	@Override
	public final float[] lowLevels() {
		return new float[] { -21F, -24F, -27F, -30F, -33F, -36F, -39F, -42F, -45F, -48F, -51F, -54F };
	}

	@Override
	public final String[] labels() {
		return null;
	}
}
