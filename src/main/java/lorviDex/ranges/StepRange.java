package lorviDex.ranges;

import lorviDex.range.ScaleOption;

/**
 * A range that steps through a table of values. The positions 0..1 are spread evenly over the
 * entries; the raw value a console takes is the entry's index.
 */
public abstract class StepRange extends ScaleOption {

	public final float[] values;

	protected StepRange(float[] values) {
		super(values.length > 1 ? 1f / (values.length - 1) : 1f);
		this.values = values;
	}

	/** The entry nearest to the position. */
	public int indexOf(float position) {
		return Math.round(fromFraction(position) * Math.max(values.length - 1, 0));
	}

	/** The position of the entry whose value is nearest to the given one. */
	@Override
	public float toNormalized(float value) {
		int nearest = 0;
		for (int i = 1; i < values.length; i++)
			if (Math.abs(values[i] - value) < Math.abs(values[nearest] - value))
				nearest = i;
		return normalizeIndex(nearest);
	}

	@Override
	public float fromNormalized(float position) {
		return values[indexOf(position)];
	}

	@Override
	public float normalizeIndex(int index) {
		return values.length > 1 ? fromFraction(index / (float) (values.length - 1)) : 0f;
	}

	@Override
	public float toRaw(float position) {
		return indexOf(position);
	}

	@Override
	public float fromRaw(float index) {
		return normalizeIndex(Math.round(index));
	}
}
