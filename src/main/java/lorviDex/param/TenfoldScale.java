/*
 * Segmented scale whose stepped values are ten times the real value. toStep multiplies the
 * denormalized value by 10 without rounding, and fromStep divides by 10 before normalizing, so 2.5
 * steps as 25.
 */
package lorviDex.param;

import lorviDex.range.RangeSegment;
import lorviDex.range.SegmentedRange;

public abstract class TenfoldScale extends SegmentedRange {

	@Override
	public float fromStep(float steppedValue) {
		return normalize(steppedValue / 10f);
	}

	@Override
	public float toStep(float normalizedValue) {
		return denormalize(normalizedValue) * 10f;
	}

	public TenfoldScale(RangeSegment[] segments) {
		super(segments);
	}

}
