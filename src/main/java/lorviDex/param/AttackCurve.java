/*
 * Attack scale made of eight contiguous segments from 0.3 to 100, whose third value widens from
 * 0.1 to 10 toward the top.
 */
package lorviDex.param;

import lorviDex.range.RangeSegment;

public final class AttackCurve extends TimeParameter {

	public AttackCurve() {
		super(new RangeSegment[] { new RangeSegment(0.3f, 1f, 0.1f),
				new RangeSegment(1.0f, 5.0f, 0.5f),
				new RangeSegment(5.0f, 6.5f, 1.5f),
				new RangeSegment(6.5f, 9.5f, 1f),
				new RangeSegment(9.5f, 12f, 2.5f),
				new RangeSegment(12f, 20f, 2f),
				new RangeSegment(20f, 50f, 5f),
				new RangeSegment(50f, 100f, 10f) });
	}

	@Override
	public String getName() {
		return "Attack";
	}
}
