/*
 * Maps gain from −5 to 60 dB linearly onto 0..1, with a baseline of 0 dB, and formats whole signed
 * decibels.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

public final class GainOffsetParam extends DbCurve {

	public GainOffsetParam() {
		// Over the 65 dB span, 1/65 normalized equals 1 dB.
		super(1f / 65f);
	}

	@Override
	public final float toNormalized(float value) {
		return (value + 5.0f) / 65.0f;
	}

	@Override
	public final float fromNormalized(float value) {
		return (65.0f * value) - 5.0f;
	}

	@Override
	public final float getBaseline() {
		// 0 dB sits at normalized 5/65, about 0.077.
		return 0.f;
	}

	@Override
	public final String format(float value) {
		// Rounded to whole decibels first: normalized 0.5 gives 27.5, which becomes 28.
		return TimeFormat.formatFixed(Math.round(fromNormalized(value)), 0, true) + " dB";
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
