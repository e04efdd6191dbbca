/*
 * Maps a normalized 0–1 value linearly onto 0.5–8.0 and back, passing 0.01 to the ValueRange
 * constructor, named Sensitivity and shown with one decimal and no unit.
 */
package lorviDex.sensing;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

/**
 * Sensitivity scale (0.5 – 8.0, shown to one decimal).
 */
public final class SensitivityScale extends ValueRange {

	public SensitivityScale() {
		super(0.01f);
	}

	@Override
	public String getName() {
		return "Sensitivity";
	}

	/**
	 * Shares its formula with toNormalized, so 8.0 maps back to 1.0.
	 */
	@Override
	public float fromScaled(float scaledValue) {
		return (scaledValue - 0.5f) / 7.5f;
	}

	@Override
	public float toScaled(float normalizedValue) {
		return normalizedValue * 7.5f + 0.5f;
	}

	@Override
	public String format(float normalizedValue) {
		// Example: normalized 0.5 becomes 0.5 × 7.5 + 0.5 = 4.25 before one-decimal formatting.
		return TimeFormat.formatFixed(normalizedValue * 7.5f + 0.5f, 1, false);
	}

	@Override
	public float fromNormalized(float normalizedValue) {
		return normalizedValue * 7.5f + 0.5f;
	}

	@Override
	public float toNormalized(float scaledValue) {
		return (scaledValue - 0.5f) / 7.5f;
	}

	@Override
	public String unitSuffix(float value) {
		return null;
	}
}
