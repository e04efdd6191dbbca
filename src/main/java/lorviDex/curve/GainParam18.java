/*
 * Maps gain from 0 to 18 dB linearly onto 0..1, with a 0 dB baseline at normalized 0, and formats
 * it with one decimal.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

final class GainParam18 extends DbCurve {

	public GainParam18() {
		// Over the 18 dB span, 1/180 normalized equals 0.1 dB.
		super(1f / 180f);
	}

	@Override
	public final float toNormalized(float value) {
		return value / 18.0f;
	}

	@Override
	public final float fromNormalized(float value) {
		return 18.0f * value + 0.0f;
	}

	@Override
	public final float getBaseline() {
		return 0.f;
	}

	@Override
	public final String format(float value) {
		// Not rounded first, so 0.5 shows 9.0 followed directly by "dB" with no space.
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
