/*
 * Ratio scale made of four contiguous segments from 1 to 20, whose third value grows from 0.1 to
 * 1. TenfoldScale steps it in tenths, and both label forms format the ratio with precision 1.
 */
package lorviDex.param;

import lorviDex.text.TimeFormat;
import lorviDex.range.RangeSegment;

final public class RatioScale extends TenfoldScale {

	public RatioScale() {
		super(new RangeSegment[] { new RangeSegment(1f, 2f, 1f / 10f),
				new RangeSegment(2f, 5f, 2f / 10f),
				new RangeSegment(5f, 10f, 5f / 10f),
				new RangeSegment(10f, 20f, 10f / 10f) });
	}

	@Override
	public String getName() {
		return "Ratio";
	}
	
	@Override
	public String format(float value) {
		return formatShort(value);
	}

	@Override
	public String formatShort(float normalizedValue) {
		return TimeFormat.formatFixed(denormalize(normalizedValue), 1, false);
	}
}
