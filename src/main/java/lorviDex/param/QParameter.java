/*
 * Maps a position from 0 to 1 onto a fixed table of 21 Q values, from 0.3 to 6, by rounding the
 * position times 20 to an index, so 0.35 gives index 7 and value 1. toPosition goes back through
 * the nearest table entry divided by 20. The display is the value times 100, and text shows one
 * decimal.
 */
package lorviDex.param;

import lorviDex.range.ValueRange;
import lorviDex.easing.Easing;
import lorviDex.text.FloatSearch;
import lorviDex.text.TimeFormat;

public final class QParameter
extends Easing{
	
	public final static float[] values = new float[]{
		0.3f,0.4f,0.5f,0.6f,0.7f,0.8f,0.9f,
		1,1.2f,1.4f,1.6f,1.8f,2,2.5f,
		3,3.5f,4,4.5f,5,5.5f,6
	};
	
	public QParameter(){
		super(1f/values.length);
	}
	
	@Override public final float toDisplay(final float position){
		return toValue(position)*100;
	}
	
	@Override public final float fromDisplay(final float display){
		return toPosition(display/100);
	}
	
	@Override public final float toPosition(final float value){
		return FloatSearch.nearestIndex(values,value)/(values.length-1f);
	}
	
	@Override public final float toValue(final float position){
		final int value = toIndex(position);
		return values[value];
	}

	@Override public final String format(final float position){
		return formatNumber(position);
	}
	
	@Override public final String formatNumber(final float position){
		final int value = toIndex(position);
		return TimeFormat.formatFixed(values[value],1,false);
	}
	
	private static int toIndex(final float position){
		return Math.round(position*(values.length-1));
	}

	/**
	 * An r of zero adds 0.75 to v before conversion, and an r of one adds nothing.
	 */
	@Override public final float interpolate(final float r,final float v){
		return ValueRange.fromFraction(v+(1-r)*0.75f);
	}
	
	@Override public final String unit(){
		return "Q";
	}

}
