package lorviDex.units;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

/**
 * A delay range in ms shown as the distance sound travels in that time, in feet. Positions stay
 * those of the delay range, so it binds the same delay value; values are distances.
 */
public final class FeetRange extends ValueRange {

	private static final float FEET_PER_METER = 1f / 0.3048f;

	private final ValueRange delay;

	public FeetRange(ValueRange delay) {
		super(delay.step);
		this.delay = delay;
	}

	@Override
	public float toPosition(float value) {
		return delay.toPosition(value / FEET_PER_METER / MeterRange.METERS_PER_MS);
	}

	@Override
	public float toValue(float position) {
		return delay.toValue(position) * MeterRange.METERS_PER_MS * FEET_PER_METER;
	}

	@Override
	public String format(float position) {
		return TimeFormat.formatFixed(delay.toValue(position) * MeterRange.METERS_PER_MS * FEET_PER_METER, 2, false) + " ft";
	}

	@Override
	public String getLabel() {
		return "Distance";
	}
}
