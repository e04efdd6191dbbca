/*
 * Linear gain scale where the normalized value is decibels divided by 24, so 12 dB maps to 0.5 and
 * the default is 0.
 */
package lorviDex.param;

public final class GainScale extends GainParameter {

	public GainScale() {
		super(1f / 24f);
	}

	@Override
	public float normalize(float dbValue) {
		return dbValue / 24f;
	}

	@Override
	public float denormalize(float value) {
		return value * 24f + 0f;
	}

	@Override
	public float getDefault() {
		return 0f;
	}

	@Override
	public String getName() {
		return "Gain";
	}
}
