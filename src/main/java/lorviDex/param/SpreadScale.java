/*
 * Linear scale over -15 to +15, with 0 at 0.5. Short labels use precision 1, so a normalized 0.75
 * denormalizes to 7.5 before formatting.
 */
package lorviDex.param;

import lorviDex.text.TimeFormat;

public final class SpreadScale extends GainParameter {

	public SpreadScale() {
		super(1f / 60f);
	}

	@Override
	public float normalize(float dbValue) {
		return (dbValue + 15f) / 30f;
	}

	@Override
	public float denormalize(float value) {
		return value * 30f - 15f;
	}

	@Override
	public String formatShort(float normalizedValue) {
		return TimeFormat.formatFixed(
				denormalize(normalizedValue), 1, true);
	}
}
