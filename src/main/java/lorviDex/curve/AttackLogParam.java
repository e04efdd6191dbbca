/*
 * Converts attack times between seconds-like values from 0.3 to 300, a normalized 0..1 position on
 * a log scale, and an internal index range taken from TimeCurve.toLogIndex at those two ends.
 * Normalized values are the hub: toNormalized and fromNormalized map to and from real time, while
 * toInternal and fromInternal map linearly between normalized and the index range.
 */
package lorviDex.curve;

import lorviDex.text.TimeFormat;

/**
 * Parameter with logarithmic scaling between 0.3 and 300
 */
final class AttackLogParam extends ScaledParam {

	/**
	 * Because the scale is logarithmic, equal ratios get equal normalized steps: toNormalized(3) =
	 * (log10 3 − log10 0.3) / (log10 300 − log10 0.3) = 1/3.
	 */
	private static final double logMax = Math.log10(300),
			logMin = Math.log10(.3),
			logRange = (logMax - logMin);
	/**
	 * The index bounds are fixed when the class loads, so toInternal(0) gives minScaled and
	 * toInternal(1) gives maxScaled.
	 */
	private static final int minScaled = TimeCurve.toLogIndex(.3),
			maxScaled = TimeCurve.toLogIndex(300),
			scaledRange = (maxScaled - minScaled);

	public AttackLogParam() {
		super(.01f);
	}

	@Override
	public final float fromInternal(float value) {
		return (value - minScaled) / scaledRange;
	}

	@Override
	public final float toInternal(float value) {
		return minScaled + (value * scaledRange);
	}

	@Override
	public final float toNormalized(float value) {
		return (float) ((Math.log10(value) - logMin) / logRange);
	}

	@Override
	public final float fromNormalized(float value) { // normalized to real-world
		// Inverse of toNormalized; 0.5 gives 0.3 × 10^1.5, about 9.49.
		return (float) Math.pow(10.0d, (value * logRange) + logMin);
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
	public final String formatNumber(float value) {
		// Gives no separate number string; format is the text form.
		return null;
	}
}
