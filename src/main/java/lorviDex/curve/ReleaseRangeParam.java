/*
 * Converts release times from 10 to 1000 between a log-scaled normalized 0..1 value and an
 * internal index range from TimeCurve.toLogIndex at those ends. It works like ReleaseLogParam but
 * over a different span.
 */
package lorviDex.curve;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

/**
 * Parameter with logarithmic scaling between 10 and 1000
 */
final class ReleaseRangeParam extends ValueRange {

	/**
	 * The span is exactly two decades, so toNormalized(100) = 0.5.
	 */
	private static final double logMax = Math.log10(1000),
			logMin = Math.log10(10),
			logRange = (logMax - logMin);
	/**
	 * Bounds of the internal range, fixed at class load.
	 */
	private static final int minScaled = TimeCurve.toLogIndex(10),
			maxScaled = TimeCurve.toLogIndex(1000),
			scaledRange = (maxScaled - minScaled);

	public ReleaseRangeParam() {
		super(.01f);
	}

	@Override
	public final float fromInternal(float value) {
		return (value - minScaled) / scaledRange;
	}

	@Override
	public final float toInternal(float value) {
		// Normalized 0 gives minScaled and 1 gives maxScaled; fromInternal reverses this.
		return minScaled + (value * scaledRange);
	}

	@Override
	public final float toNormalized(float value) {
		return (float) ((Math.log10(value) - logMin) / logRange);
	}

	@Override
	public final float fromNormalized(float value) { // normalized to real-world
		// Inverse of toNormalized: 0.5 gives 10^(1 + 1) = 100.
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
		// Returns null; format provides the duration text.
		return null;
	}
}
