/*
 * Boolean observable for one mixer channel inside an IDCA mixer track. A setValue with a non-null
 * source flips the channel's membership based on whether the track holds it now, whatever value
 * was passed. refresh re-reads membership and stores it with a null source, which changes only the
 * shown state.
 */
package lorviDex.layers;

import lorviDex.aggregate.CompositeValue;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer2.MixerTrack;
import lorviDex.mixer2.Range;
import lorviDex.model.BandSource;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.track.Track;

final class ChannelToggle extends ObservableValue {
	private final MixerBase mix;
	private final MixerTrack layer;
	private final int channelIndex;
	private final Value valueSource;

	@Override
	public final void setValue(Object value, Object procId) {
		applyChannel((Boolean) value, procId);
	}

	ChannelToggle(MixerBase m, MixerTrack mc, int cha, Value dt) {
		super(Boolean.FALSE);
		mix = m;
		layer = mc;
		channelIndex = cha;
		valueSource = dt;
		refresh();
	}

	private void applyChannel(Boolean value, Object procId) {
		super.setValue(value, procId);
		// a null procId only updates the displayed state
		if(procId == null) {
			return;
		}
		// To remove the channel, the code finds the entry whose start equals it and removes
		// observer slot n from the first composite value. It also removes that slot from the
		// second composite value when present, and drops the second one once it is empty. Only the
		// first match is removed.
		if(layer.containsChannel(channelIndex)) {
			MixerTrack mc = layer;
			int cha = channelIndex;
			int n, nn = mc.entries.size();
			for(n = 0; n < nn; n++) {
				Range crg = (Range) mc.entries.get(n);
				if(crg.start == cha) {
					BandSource cs = (BandSource) mc.meter;
					CompositeValue cv = (CompositeValue) cs.first;
					cv.removeObserver(n);
					if(cs.second != null) {
						cv = (CompositeValue) cs.second;
						cv.removeObserver(n);
						if(cv.size() == 0) {
							cs.second = null;
						}
					}
					mc.entries.remove(n);
					break;
				}
			}
		} else {
			Track mc = mix.channels[channelIndex];
			// The mix number from valueSource is decremented before adding, so 4 becomes 3.
			int t = ((Integer)valueSource.getValue()).intValue();
			t--;
			layer.addChannel(mix, mc, channelIndex, t);
		}
	}

	public final void refresh() {
		applyChannel(Boolean.valueOf(layer.containsChannel(channelIndex)), null);
	}
}
