/*
 * Segmented range whose display unit is the value times 1000, rounded, so 0.25 displays as 250.
 * fromDisplay divides by 1000, and text is the value with one decimal plus " ms".
 */
package lorviDex.param;

import lorviDex.range.RangeSegment;
import lorviDex.range.SegmentedRange;
import lorviDex.text.TimeFormat;

public class TimeParameter
extends SegmentedRange{
	
	public TimeParameter(final RangeSegment[] input){
		super(input);
	}

	@Override public final float toDisplay(final float position){
		return Math.round(toValue(position)*1000);
	}
	
	@Override public final float fromDisplay(final float display){
		return toPosition(display/1000);
	}
	
	@Override public final String format(final float position){
		return formatNumber(position)+" ms";
	}
	
	@Override public final String formatNumber(final float position){
		return TimeFormat.formatFixed(toValue(position),1,false);
	}
	
}
