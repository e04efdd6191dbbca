/*
 * Maps gain from −12 to +12 dB linearly onto 0..1 and formats it with one decimal.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

final class GainParam24 extends DbCurve {
	
	public GainParam24() {
		// Over the 24 dB span, 1/48 normalized equals 0.5 dB.
		super(1f / 48f);
	}
	
	@Override
	public final float toNormalized(float value) {
		// 0 dB lands at the midpoint, (0 + 12) / 24 = 0.5.
		return (value + 12.0f) / 24.0f;
	}
	
	@Override
	public final float fromNormalized(float value) {
		return (24.0f * value) - 12.0f;
	}
	
	@Override
	public final String format(float value) {
		return TimeFormat.formatFixed(fromNormalized(value), 1, false) + "dB";
	}

	@Override
	public final String getName() {
		return "Gain";
	}

	@Override
	public final String formatNumber(float value) {
		return null;
	}
}
