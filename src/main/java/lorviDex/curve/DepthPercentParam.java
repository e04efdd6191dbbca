/*
 * Maps depth from 0 to 60 linearly onto 0..1 and formats it as a signed decibel string.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

final class DepthPercentParam extends LevelCurve {

	@Override
	public final float toNormalized(float v) {
		return v / 60.0f;
	}

	@Override
	public final float fromNormalized(float v) {
		return v * 60.0f + 0.0f;
	}

	@Override
	public final String format(float value) {
		// Rounds to whole decibels before formatting, so normalized 0.5 gives 30 and 0.51 gives 31
		// (30.6 rounded).
		return TimeFormat.formatFixed(Math.round(fromNormalized(value)), 1, true) + " dB";
	}

	@Override
	public final String getName() {
		return "Depth";
	}

	@Override
	public final String formatNumber(float v) {
		// Returns null; format supplies the text.
		return null;
	}
}
