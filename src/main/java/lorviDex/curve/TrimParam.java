/*
 * Maps trim from −24 to 0 dB linearly onto 0..1 and formats whole signed decibels.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

public final class TrimParam extends DbCurve {

	public TrimParam() {
		// Over the 24 dB span, 1/24 normalized equals 1 dB.
		super(1f / 24f);
	}

	@Override
	public final float toNormalized(float value) {
		return (value + 24.0f) / 24.0f;
	}

	@Override
	public final float fromNormalized(float value) {
		// Normalized 1 gives 0 dB and 0.5 gives −12 dB.
		return (24.0f * value) - 24.0f;
	}

	@Override
	public final String format(float value) {
		// Rounded to whole decibels before formatting, so 0.51 (−11.76) shows as −12.
		return TimeFormat.formatFixed(Math.round(fromNormalized(value)), 0, true) + " dB";
	}

	@Override
	public final String getName() {
		return "Trim";
	}

	@Override
	public final String formatNumber(float value) {
		return null;
	}
}
