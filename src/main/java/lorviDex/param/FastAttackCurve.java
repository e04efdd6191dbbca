/*
 * Attack scale made of five contiguous segments from 0.1 to 200, whose third value widens from 0.1
 * to 10.
 */
package lorviDex.param;

import lorviDex.range.RangeSegment;

public final class FastAttackCurve extends TimeParameter {

	public FastAttackCurve() {
		super(new RangeSegment[] { new RangeSegment(0.1f, 1f, 0.1f),
				new RangeSegment(1.0f, 5.0f, 0.5f),
				new RangeSegment(5f, 10f, 1f),
				new RangeSegment(10f, 50f, 5f),
				new RangeSegment(50f, 200f, 10f) });
	}

	@Override
	public String getName() {
		return "Attack";
	}
}
