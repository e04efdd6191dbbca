/*
 * Linear decibel scale from -52 to -6, so a normalized 0.5 is -29 dB; it is named Thr.
 */
package lorviDex.param;

final public class ThresholdScale extends GainParameter {

	public ThresholdScale() {
		super(1f / 46f);
	}

	@Override
	public float normalize(float dbValue) {
		return (dbValue - (-52f)) / 46f;
	}

	@Override
	public float denormalize(float value) {
		return value * 46f + (-52f);
	}

	@Override
	public String getName() {
		return "Thr";
	}

}
