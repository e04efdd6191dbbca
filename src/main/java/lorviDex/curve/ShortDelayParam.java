package lorviDex.curve;

/**
 * Reuses DelayParam's formatting and internal conversion over a 0 to 170 span instead of 0 to 85.
 */
final class ShortDelayParam extends DelayParam {

	public ShortDelayParam() {
		super((byte) 0);
	}

	@Override
	public final float toNormalized(float value) {
		// Example: 85 gives 0.5 here, where DelayParam gives 1.
		return value / 170f;
	}

	@Override
	public final float fromNormalized(float value) {
		return 170f * value;
	}
}
