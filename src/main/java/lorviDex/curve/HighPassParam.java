/*
 * Converts high-pass cutoff frequencies from 20 to 2000 Hz between a log-scaled normalized 0..1
 * value and a linear internal value from 10699 to 41313. Display follows FrequencyParam: whole
 * hertz below 1000 and kilohertz with two decimals from there up.
 */
package lorviDex.curve;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class HighPassParam extends ValueRange {
	/**
	 * The range spans two decades, so each 0.5 of normalized value is a tenfold change: 0.5 gives
	 * 200 Hz.
	 */
	private static final double logMin = Math.log10(20),
			logMax = Math.log10(2000),
			logRange = (logMax - logMin);

	public HighPassParam() {
		super(.0005f);
	}

	@Override
	public final float toNormalized(float value) {
		return (float) ((Math.log10(value) - logMin) / logRange);
	}

	@Override
	public final float fromNormalized(float v) {
		// No clamping is applied here, unlike FrequencyParam, so inputs outside 0..1 give results
		// outside 20..2000.
		return (float) Math.pow(10.0d, (v * logRange) + logMin);
	}

	@Override
	public final String format(float value) {
		return (fromNormalized(value) < 1000) ? (TimeFormat.formatFixed(fromNormalized(value), 0, false) + " Hz")
				: (TimeFormat.formatFixed(fromNormalized(value) / 1000, 2, false) + " kHz");
	}

	@Override
	public final String getName() {
		return "HPF";
	}

	@Override
	public final String formatNumber(float value) {
		return null;
	}

	@Override
	public final float toInternal(float value) {
		int start = 10699;
		int increment = 30614;
		// Example: normalized 0.5 gives 0.5 × 30614 + 10699 = 26006.
		return (value * increment) + start; // internal setting value
	}

	@Override
	public final float fromInternal(float value) {
		int start = 10699;
		int increment = 30614;
		// Exact inverse of toInternal, so 26006 maps back to 0.5.
		return (value - start) / increment;
	}
}
