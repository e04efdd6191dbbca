package lorviDex.range;

/**
 * One piece of a segmented range: the values from start to end, in steps of step.
 */
public final class RangeSegment {

	public final float start;
	public final float end;
	public final float step;

	public RangeSegment(float start, float end, float step) {
		this.start = start;
		this.end = end;
		this.step = step;
	}
}
