/*
 * Forwards value and position mapping to one of two gain ranges, read from the device at
 * construction and picked by useAlternate. setUseAlternate also copies the picked range's step, so
 * assigning the field directly leaves the step from the previous range.
 */
package lorviDex.param;

import lorviDex.device.Device;
import lorviDex.range.ValueRange;

/** Gain display range that switches from one display scale, "main" aka "primary", to the other, "alt" aka "alternate".  */
public final class SwitchableParameter
extends GainParameter{
	
	private final ValueRange primary,alternate;
	
	public boolean useAlternate=false;
	
	public SwitchableParameter(final Device device){
		super(0);
		primary=device.primaryGain;
		alternate=device.alternateGain;
	}
	
	@Override public final float toPosition(final float value){
		return activeParameter().toPosition(value);
	}

	@Override public final float toValue(final float position){
		return activeParameter().toValue(position);
	}
	
	/**
	 * Zero is located on whichever range is active.
	 */
	@Override public final float zeroPosition(){
		return toPosition(0);
	}
	
	public final void setUseAlternate(final boolean value){
		useAlternate=value;
		step=activeParameter().step;
	}

	private ValueRange activeParameter(){
		if(useAlternate) return alternate;
		return primary;
	}
	
}
