/*
 * Piecewise-linear decibel scale whose four pieces meet at 0.0625 (-60 dB), 0.25 (-30 dB) and 0.5
 * (-10 dB), running from -138 dB at 0 to +10 dB at 1. The top pieces therefore get the most travel
 * per decibel. A normalized 0 is labelled as negative infinity.
 */
package lorviDex.param;

import lorviDex.text.TimeFormat;

final public class LevelScale extends GainParameter {

	public LevelScale() {
		super(0.001f);
	}

	@Override
	public String getName() {
		return "Level";
	}

	@Override
	public float normalize(float dbValue) {
		// For example, -20 dB falls in the third piece: (-20 + 30) / 80 + 0.25 = 0.375.
		return dbValue < -60f ? (dbValue + 138) / 1248f
				: dbValue < -30 ? ((dbValue + 60f) / 160f) + 0.0625f
						: dbValue < -10f ? (dbValue + 30f) / 80f + 0.25f
								: (dbValue + 10f) / 40f + 0.5f;
	}

	@Override
	public float denormalize(float value) {
		return value < 0.0625f ? value * 1248f - 138
				: value < 0.25f ? (value - 0.0625f) * 160f - 60f : value < 0.5f
						? (value - 0.25f) * 80f - 30f : (value - 0.5f) * 40f
								- 10f;
	}

	@Override
	public String format(float normalizedValue) {
		return normalizedValue == 0 ? "-\u221e" : TimeFormat.formatFixed(
				denormalize(normalizedValue), 1, true);
	}

	@Override
	public String formatShort(float normalizedValue) {
		return null;
	}

}
