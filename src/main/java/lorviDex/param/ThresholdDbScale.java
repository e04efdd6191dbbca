/*
 * Linear decibel scale from -60 to -3, so a normalized 0.5 is -31.5 dB; it is named Thr.
 */
package lorviDex.param;

public final class ThresholdDbScale extends GainParameter {

	public ThresholdDbScale() {
		super(1f / 57f);
	}

	@Override
	public float normalize(float dbValue) {
		return (dbValue - (-60f)) / 57f;
	}

	@Override
	public float denormalize(float value) {
		return value * 57f + -60f;
	}

	@Override
	public String getName() {
		return "Thr";
	}
}
