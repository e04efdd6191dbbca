/*
 * Base for parameters whose values clamp to 0..127, with internal conversions that pass values
 * through unchanged unless a subclass overrides them.
 */
package lorviDex.curve;

import lorviDex.range.ValueRange;

public abstract class ScaledParam extends ValueRange {

	public ScaledParam() {
		// One step out of 127.
		super(.007874016f); // 1f / 127f
	}

	public ScaledParam(float incrementIn) {
		super(incrementIn);
	}

	@Override
	public final float clamp(float value) { // clamps to 0..127
		// Final, so subclasses cannot change the clamp; an input of 200 gives 127 and −3 gives 0.
		return Math.min(127.f, Math.max(0.f, value));
	}

	@Override
	public float toInternal(float v) {
		return v;
	}

	@Override
	public float fromInternal(float value) {
		return value;
	}
}
