/*
 * Release scale made of four contiguous segments from 5 to 900, whose third value widens from 5 to
 * 100.
 */
package lorviDex.param;

import lorviDex.range.RangeSegment;

final public class ReleaseCurve extends TimeParameter {

	public ReleaseCurve() {
		super(new RangeSegment[] { new RangeSegment(5f, 60f, 5f),
				new RangeSegment(60f, 200f, 20f),
				new RangeSegment(200f, 500f, 50f),
				new RangeSegment(500f, 900f, 100f) });
	}

	@Override
	public String getName() {
		return "Release";
	}
}
