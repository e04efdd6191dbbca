package lorviDex.units;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

/**
 * A delay range in ms shown as the distance sound travels in that time, in meters. Positions stay
 * those of the delay range, so it binds the same delay value; values are distances.
 */
public final class MeterRange extends ValueRange {

	/** Speed of sound at 20 degrees: 343 m/s. */
	static final float METERS_PER_MS = 0.343f;

	private final ValueRange delay;

	public MeterRange(ValueRange delay) {
		super(delay.step);
		this.delay = delay;
	}

	@Override
	public float toPosition(float value) {
		return delay.toPosition(value / METERS_PER_MS);
	}

	@Override
	public float toValue(float position) {
		return delay.toValue(position) * METERS_PER_MS;
	}

	@Override
	public String format(float position) {
		return TimeFormat.formatFixed(delay.toValue(position) * METERS_PER_MS, 2, false) + " m";
	}

	@Override
	public String getLabel() {
		return "Distance";
	}
}
