/*
 * Converts a depth from −40 to 0 dB between a normalized value and a fixed-point internal value
 * that stores the level plus 40, and shows "Off" at zero.
 */
package lorviDex.curve;

import lorviDex.buffer.FixedPoint;

public class DepthParam extends IntRangeCurve {

	public DepthParam() {
		super(-40, -20, 0, 0, 0.1f);
	}

	@Override
	public final float fromInternal(float v) {
		// The decoded value is the level offset by 40, so subtracting 40 restores decibels;
		// encoded 20 decodes to −20 dB.
		float b = FixedPoint.decode((int) v);
		return toNormalized(b - 40);
	}

	@Override
	public final float toInternal(float v) {
		return FixedPoint.encode(fromNormalized(v) + 40f);
	}

	@Override
	public final String formatNumber(float v) {
		// The raw argument is compared exactly with 0, so only that exact value shows "Off".
		if (v == 0) {
			return "Off";
		} else {
			return super.formatNumber(v) + " dB";
		}
	}

	@Override
	public String getName() {
		return "Depth";
	}

}
