package lorviDex.param;

/**
Gain knob scale starting at -5 dB, in steps of 1 dB over 63 steps.
*/
public final class TrimGainParameter
extends GainParameter{
	
	private boolean enabled=false;

	public TrimGainParameter(){
		super(1/63f);
	}
	
	@Override public final float toPosition(final float value){
		return (value- -5f)/63f;
	}

	@Override public final float zeroPosition(){
		return  (0f- -5f)/63f;
	}

	/**
	 * Position 0 is -5 dB and position 1 is 58 dB, so zero dB sits at 5/63.
	 */
	@Override public final float toValue(final float position){
		return position*63+ -5f;
	}
	
}
