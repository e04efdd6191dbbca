/*
 * Maps thresholds from −72 to +18 dB linearly onto 0..1 and formats them as signed decibels with
 * one decimal.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

final class ThresholdWideParam extends DbCurve {

	public ThresholdWideParam() {
		// Over the 90 dB span, 1/180 normalized equals 0.5 dB.
		super(1f / 180f);
	}

	@Override
	public final float toNormalized(float value) {
		// 0 dB lands at 72 / 90 = 0.8.
		return (value + 72f) / 90f;
	}

	@Override
	public final float fromNormalized(float value) {
		return 90f * value - 72f;
	}

	@Override
	public final String format(float value) {
		// Adds the unit to the formatNumber text, so both methods stay consistent.
		return formatNumber(value) + " dB";
	}

	@Override
	public final String getName() {
		return "Thr";
	}

	@Override
	public final String formatNumber(float value) {
		return TimeFormat.formatFixed(fromNormalized(value), 1, true);
	}
}
