/*
 * Pan scale mapping -100..100 linearly onto 0..1, with centre at 0.5. Steps run at 90 per
 * normalized unit, so toStep(0.5) gives 45 and fromStep(45) returns 0.5. Both label forms show the
 * denormalized value with precision 0.
 */
package lorviDex.param;

import lorviDex.text.TimeFormat;
import lorviDex.range.ValueRange;

public final class PanScale extends ValueRange {

	public PanScale() {
		super(1f / 100f);
	}

	@Override
	public float normalize(float value) {
		return (value + 100f) / 200f;
	}

	@Override
	public float denormalize(float normalizedValue) {
		return (normalizedValue * 200f) - 100f;
	}

	@Override
	public String format(float normalizedValue) {
		return formatShort(normalizedValue);
	}

	@Override
	public float fromStep(float steppedValue) {
		return steppedValue / 90f;
	}

	@Override
	public float toStep(float normalizedValue) {
		return Math.round(normalizedValue * 90f);
	}

	@Override
	public String getName() {
		return "Pan";
	}

	@Override
	public String formatShort(float normalizedValue) {
		return TimeFormat.formatFixed(
				denormalize(normalizedValue), 0, true);
	}
}
