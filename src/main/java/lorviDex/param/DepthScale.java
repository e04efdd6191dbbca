/*
 * Inverted decibel scale over -60 to -3: normalize gives 0 at -3 dB and 1 at -60 dB, so -31.5 dB
 * maps to 0.5. Short labels use precision 0.
 */
package lorviDex.param;

import lorviDex.text.TimeFormat;

public final class DepthScale extends GainParameter {

	public DepthScale() {
		super(-1f / (-60f - (-3f)));
	}

	@Override
	public float normalize(float dbValue) {
		return 1f - (dbValue - (-60f)) / 57f;
	}

	@Override
	public float denormalize(float value) {
		return (1f - value) * 57f + (-60f);
	}

	@Override
	public String getName() {
		return "Depth";
	}

	@Override
	public String formatShort(float normalizedValue) {
		return TimeFormat.formatFixed(denormalize(normalizedValue), 0, false);
	}
}
