package lorviDex.range;

/**
 * A range made of segments that follow one another, each running evenly from its start to its end
 * in its own step. Every step of every segment takes the same share of the positions 0..1, so a
 * segment with finer steps gets more of the travel.
 */
public abstract class SegmentedRange extends ValueRange {

	private final RangeSegment[] segments;
	private final float[] steps;
	private final float totalSteps;

	public SegmentedRange(RangeSegment[] segments) {
		super(0f);
		this.segments = segments;
		steps = new float[segments.length];
		float total = 0f;
		for (int i = 0; i < segments.length; i++) {
			steps[i] = (segments[i].end - segments[i].start) / segments[i].step;
			total += steps[i];
		}
		totalSteps = total;
		step = 1f / totalSteps;
	}

	@Override
	public float toNormalized(float value) {
		float before = 0f;
		for (int i = 0; i < segments.length; i++) {
			RangeSegment segment = segments[i];
			// The last segment also takes values past its end, the first those below its start.
			if (value <= segment.end || i == segments.length - 1) {
				float inside = (value - segment.start) / segment.step;
				return fromFraction((before + Math.max(0f, inside)) / totalSteps);
			}
			before += steps[i];
		}
		return 0f;
	}

	@Override
	public float fromNormalized(float position) {
		float at = fromFraction(position) * totalSteps;
		for (int i = 0; i < segments.length; i++) {
			if (at <= steps[i] || i == segments.length - 1) {
				RangeSegment segment = segments[i];
				return Math.min(segment.end, segment.start + at * segment.step);
			}
			at -= steps[i];
		}
		return 0f;
	}
}
