/*
 * Publishes, as its value, a ChannelPair naming which of a track's filter controls to expose, and
 * keeps it in step with the filter's mode by listening to it until the last observer leaves. A
 * track without an effect gets an empty pair and no listener.
 */
package lorviDex.controller;

import lorviDex.observable.ValueListener;
import lorviDex.bind.LifecycleBase;
import lorviDex.mixer.ChannelPair;
import lorviDex.track.Track;
import lorviDex.envelope.FilterSection2;
import lorviDex.param.SwitchableParameter;

/** Exposes the filter's cutoff and bypass controls depending on the filter mode. */
public final class SendController
extends LifecycleBase
implements ValueListener{
	
	private final FilterSection2 channel;

	public SendController(final Track track){
		if(track.effect==null){
			setValue(new ChannelPair(),null);
			channel=null;
			return;
		}
		// The cast requires any non-null effect to be a FilterSection2.
		channel=(FilterSection2)track.effect;
		channel.mode.addListener(this);
		updateFromState((Integer)channel.mode.getValue());
	}

	@Override public final void dataChanged(final Object newValue,final Object sender,final Object sub){
		updateFromState((Integer)newValue);
	}
	
	@Override public final void onLastObserverRemoved(){
		if(channel==null) return;
		channel.mode.removeListener(this);
	}
	
	private void updateFromState(final Integer state){
		final var scale=(SwitchableParameter)channel.cutoff.getRange();
		// Mode 2 exposes cutoff and bypass on the primary scale, mode 7 only cutoff on the
		// alternate scale, and any other mode nothing; the scale is switched before the pair is
		// set.
		if(state == 2){	
			scale.setUseAlternate(false);
			setValue(new ChannelPair(channel.cutoff,channel.bypass),null);
			return;
		}
		if(state == 7){
			scale.setUseAlternate(true);
			setValue(new ChannelPair(channel.cutoff,null),null);
			return;
		}
		setValue(new ChannelPair(),null);
	}

}
