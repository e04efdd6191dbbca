/*
 * Converts hold times from 10 to 5000 between a log-scaled normalized 0..1 value and an internal
 * index range taken from TimeCurve.toLogIndex at those ends. It overrides the identity internal
 * conversions of ScaledParam with a linear mapping onto that index range.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

final class HoldParam extends ScaledParam {

	/**
	 * The span is log10(500), about 2.699 decades, so toNormalized(100) = 1 / 2.699, about 0.37.
	 */
	private static final double logMax = Math.log10(5000),
			logMin = Math.log10(10),
			logRange = (logMax - logMin);
	/**
	 * Computed once at class load and shared by all instances.
	 */
	private static final int minScaled = TimeCurve.toLogIndex(10),
			maxScaled = TimeCurve.toLogIndex(5000),
			scaledRange = (maxScaled - minScaled);

	public HoldParam() {
		super(.01f);
	}

	@Override
	public final float fromInternal(float value) {
		return (value - minScaled) / scaledRange;
	}

	@Override
	public final float toInternal(float value) {
		// Normalized 0 gives minScaled and normalized 1 gives maxScaled; fromInternal reverses
		// this.
		return minScaled + (value * scaledRange);
	}

	@Override
	public final float toNormalized(float value) {
		return (float) ((Math.log10(value) - logMin) / logRange);
	}

	@Override
	public final float fromNormalized(float value) { // normalized to real-world
		return (float) Math.pow(10.0d, (value * logRange) + logMin);
	}

	@Override
	public final String format(float value) {
		return TimeFormat.formatDuration(fromNormalized(value));
	}

	@Override
	public final String getName() {
		return "Hold";
	}

	@Override
	public final String formatNumber(float value) {
		// Returns null; format provides the duration text.
		return null;
	}
}
