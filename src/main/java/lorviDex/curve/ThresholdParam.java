/*
 * Maps thresholds from −46 to +18 dB linearly onto 0..1 and formats them as signed decibels with
 * one decimal.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

final class ThresholdParam extends DbCurve {

	public ThresholdParam() {
		// Over the 64 dB span, 1/128 normalized equals 0.5 dB.
		super(1f / 128f);
	}

	@Override
	public final float toNormalized(float value) {
		// 0 dB lands at 46 / 64 = 0.71875.
		return (value + 46f) / 64f;
	}

	@Override
	public final float fromNormalized(float value) {
		return 64f * value - 46f;
	}

	@Override
	public final String format(float value) {
		// Reuses formatNumber, so both methods show the same number.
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
