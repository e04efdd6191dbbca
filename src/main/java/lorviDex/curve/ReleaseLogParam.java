/*
 * Converts release times from 100 to 2000 between a log-scaled normalized 0..1 value and an
 * internal index range from TimeCurve.toLogIndex at those ends. Normalized values link the
 * real-time conversions, used by format, with the linear internal conversions.
 */
package lorviDex.curve;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

/**
 * Parameter with logarithmic scaling between 100 and 2000
 */
final class ReleaseLogParam extends ValueRange {

	/**
	 * The span is log10(20), about 1.301 decades, so toNormalized(1000) = 1 / 1.301, about 0.769.
	 */
	private static final double logMax = Math.log10(2000),
			logMin = Math.log10(100),
			logRange = (logMax - logMin);
	/**
	 * Bounds of the internal range, fixed at class load.
	 */
	private static final int minScaled = TimeCurve.toLogIndex(100),
			maxScaled = TimeCurve.toLogIndex(2000),
			scaledRange = (maxScaled - minScaled);

	public ReleaseLogParam() {
		super(.01f);
	}

	@Override
	public final float fromInternal(float value) {
		return (value - minScaled) / scaledRange;
	}

	@Override
	public final float toInternal(float value) {
		// Linear in the index, so normalized 0.5 gives the midpoint of minScaled and maxScaled.
		return minScaled + (value * scaledRange);
	}

	@Override
	public final float toNormalized(float value) {
		return (float) ((Math.log10(value) - logMin) / logRange);
	}

	@Override
	public final float fromNormalized(float value) { // normalized to real-world
		// Inverse of toNormalized: 1 gives 2000 and 0 gives 100.
		return (float) Math.pow(10.0d, (value * logRange) + logMin);
	}

	@Override
	public final String format(float value) {
		return TimeFormat.formatDuration(fromNormalized(value));
	}

	@Override
	public final String getName() {
		return "Release";
	}

	@Override
	public final String formatNumber(float value) {
		// Returns null; callers use format for text.
		return null;
	}
}
