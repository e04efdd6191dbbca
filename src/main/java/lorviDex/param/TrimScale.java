/*
 * Linear decibel scale from -10 to +16 whose default is the normalized position of 0 dB, which is
 * 10/26, or about 0.385.
 */
package lorviDex.param;

final public class TrimScale extends GainParameter {

	public TrimScale() {
		super(1f / 26f);
	}

	@Override
	public float normalize(float dbValue) {
		return (dbValue - (-10f)) / 26f;
	}

	@Override
	public float denormalize(float value) {
		return value * 26f + (-10f);
	}

	@Override
	public float getDefault() {
		return normalize(0);
	}

	@Override
	public String getName() {
		return "Trim";
	}
}
