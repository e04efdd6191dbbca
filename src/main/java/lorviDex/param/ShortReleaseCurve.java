/*
 * Release scale made of three contiguous segments from 20 to 500, whose third value widens from 10
 * to 50.
 */
package lorviDex.param;

import lorviDex.range.RangeSegment;

public final class ShortReleaseCurve extends TimeParameter {

	public ShortReleaseCurve() {
		super(new RangeSegment[] { new RangeSegment(20f, 100f, 10f),
				new RangeSegment(100f, 200f, 20f),
				new RangeSegment(200f, 500f, 50f) });
	}

	@Override
	public String getName() {
		return "Release";
	}
}
