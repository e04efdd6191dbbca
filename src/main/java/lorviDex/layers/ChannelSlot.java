/*
 * Boolean observable tying one mixer channel to a layer, where true means the layer holds a track
 * for that channel. Its start value comes from whether the layer already has the channel. A later
 * setValue from another source adds a new track or removes the channel, and only then stores the
 * new state.
 */
package lorviDex.layers;

import lorviDex.track3.TrackFactory;
import lorviDex.layer.Layer;
import lorviDex.log2.LogFacade;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;

final class ChannelSlot extends ObservableValue {
	private final Layer channels;
	private final int channelIndex;
	private final MixerBase mix;

	ChannelSlot(Layer e, int n, MixerBase m) {
		super(Boolean.FALSE);
		channels = e;
		channelIndex = n;
		mix = m;
		boolean b = channels.getChannelById(channelIndex) != null;
		setChecked(Boolean.valueOf(b), this);
	}

	private void setChecked(Boolean value, Object procId) {
		// changes made by this slot itself only update the stored state
		if(procId == this) {
			super.setValue(value, procId);
			return;
		}
		// When the layer has no room, the log entry is the only effect and the stored value stays
		// as it was.
		if(value.booleanValue()) {
			if(!channels.hasRoom()) {
				LogFacade.log("Channel limit reached", 0);
				return;
			}
			channels.addItem(TrackFactory.create(channelIndex, mix));
			// Stored with this slot as the source, the same path the constructor takes.
			super.setValue(Boolean.TRUE, this);
		} else {
			channels.removeChannel(channelIndex);
			super.setValue(Boolean.FALSE, this);
		}
	}

	@Override
	public final void setValue(Object value, Object procId) {
		setChecked((Boolean) value, procId);
	}
}
