package lorviDex.views;

import lorviDex.channels.AbstractLayer;
import lorviDex.mixer.MixerBase;
import lorviDex.peak.PeakHold;
import lorviDex.track.Track;

/**
 * Peak hold of the GLD codec: lowers the held peaks of the meters the status packets fill, the
 * four bus meters of every track and the outputs of the buffer layer.
 */
public final class MixChannelView extends PeakHold {

	public MixChannelView(MixerBase mixer, int decay) {
		super(mixer, decay);
	}

	@Override
	protected final void decayChannels(int subtract) {
		for (final Track track : model.channels) {
			decayMeter(track.mainBus, subtract);
			decayMeter(track.monitorBus, subtract);
			decayMeter(track.auxBus, subtract);
			decayMeter(track.monitorTap, subtract);
		}
		final AbstractLayer layer = model.automation;
		if (layer == null) return;
		for (int i = 0; i < layer.outputs.length; i++) {
			decayMeter(layer.outputs[i], subtract);
		}
	}
}
