/*
 * Maps delay times from 0 to 85 linearly onto 0..1 and shows them in milliseconds with one
 * decimal. The internal value is the millisecond value times 48, so fromInternal and toInternal
 * pass through the subclass's own normalized conversions.
 */
package lorviDex.curve;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

class DelayParam extends ValueRange {

	public DelayParam() {
		super(1f / 850f);
	}

	/**
	 * Used by ShortDelayParam; 1/1700 over a 170 span and 1/850 over an 85 span both come to 0.1
	 * per step.
	 */
	protected DelayParam(byte mode) {
		super(1f / 1700f);
	}

	@Override
	public float toNormalized(float value) {
		return value / 85f;
	}

	@Override
	public float fromNormalized(float value) {
		return 85f * value;
	}

	@Override
	public final String format(float value) {
		return formatNumber(value) + " ms";
	}

	@Override
	public final String getName() {
		return "Delay";
	}

	@Override
	public final String formatNumber(float value) {
		return TimeFormat.formatFixed(fromNormalized(value), 1, false);
	}

	@Override
	public final float fromInternal(float value) {
		// Example: internal 2040 / 48 = 42.5, and 42.5 / 85 = 0.5 normalized.
		float millis = value / 48f;
		return toNormalized(millis);
	}

	@Override
	public final float toInternal(float v) {
		float millis = fromNormalized(v);
		return millis * 48f;
	}
}
