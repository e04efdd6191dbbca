package lorviDex.range;

import lorviDex.text.TimeFormat;

/**
 * The plain range: the value is the position 0..1 itself, shown with two decimals.
 */
public class LinearRange extends ValueRange {

	public LinearRange() {
		super(0.01f);
	}

	@Override
	public float toNormalized(float value) {
		return fromFraction(value);
	}

	@Override
	public float fromNormalized(float position) {
		return fromFraction(position);
	}

	@Override
	public String format(float position) {
		return TimeFormat.formatFixed(fromNormalized(position), 2, false);
	}
}
