/*
 * Linear scale from -12 to +12, with 0 at 0.5 and 6 at 0.75.
 */
package lorviDex.param;

final public class TransposeScale extends GainParameter {

	public TransposeScale() {
		super(1f / 48f);
	}

	@Override
	public float normalize(float dbValue) {
		return (dbValue + 12f) / 24f;
	}

	@Override
	public float denormalize(float value) {
		return value * 24f - 12f;
	}
}
