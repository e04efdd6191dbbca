/*
 * Abstract gain range whose subclasses supply toValue and toPosition. The display unit is the
 * value times 64, rounded, so -3.5 shows as -224, and text is the value with one decimal plus "
 * dB".
 */
package lorviDex.param;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

/** Superclass for display range of gain parameters. */
abstract class GainParameter
extends ValueRange{
	
	public GainParameter(final float from){
		super(from);
	}

	@Override public float fromDisplay(final float display){
		return toPosition(display/64);
	}

	@Override public float toDisplay(final float position){
		return Math.round(toValue(position)*64);
	}

	@Override public String format(final float position){
		return formatNumber(position)+" dB";
	}

	@Override public String formatNumber(final float position){
		return TimeFormat.formatFixed(toValue(position),1,true);
	}

	@Override public String unit(){
		return "Gain";
	}
	
}
