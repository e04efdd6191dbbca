/*
 * Maps attack times from 0.05 to 300 onto a normalized 0..1 log scale and onto an index range from
 * TimeCurve.toLogIndex at those ends. It differs from AttackLogParam only in its lower bound and
 * base class, and works the same way: normalized values sit between the real-time conversions and
 * the linear internal conversions.
 */
package lorviDex.curve;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

/**
 * Parameter with logarithmic scaling between 0.05 and 300
 */
final class AttackRangeParam extends ValueRange {

	/**
	 * The span is log10(300 / 0.05), about 3.778 decades, so toNormalized(0.5) = 1 / 3.778, about
	 * 0.265.
	 */
	private static final double logMax = Math.log10(300),
			logMin = Math.log10(.05),
			logRange = (logMax - logMin);
	/**
	 * Fixed at class load; fromInternal(minScaled) is 0 and fromInternal(maxScaled) is 1.
	 */
	private static final int minScaled = TimeCurve.toLogIndex(.05),
			maxScaled = TimeCurve.toLogIndex(300),
			scaledRange = (maxScaled - minScaled);

	public AttackRangeParam() {
		super(.01f);
	}

	@Override
	public final float fromInternal(float v) {
		return (v - minScaled) / scaledRange;
	}

	@Override
	public final float toInternal(float v) {
		return minScaled + (v * scaledRange);
	}

	@Override
	public final float toNormalized(float v) {
		return (float) ((Math.log10(v) - logMin) / logRange);
	}

	@Override
	public final float fromNormalized(float v) { // normalized to real-world
		return (float) Math.pow(10.0d, (v * logRange) + logMin);
	}

	@Override
	public final String format(float value) {
		return TimeFormat.formatDuration(fromNormalized(value));
	}

	@Override
	public final String getName() {
		return "Attack";
	}

	@Override
	public final String formatNumber(float v) {
		// Returns null; callers use format for text.
		return null;
	}
}
