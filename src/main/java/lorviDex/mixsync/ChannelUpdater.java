/*
 * A PeakHold whose decay step lowers, for every channel, the main, monitor and aux buses and the
 * monitor tap. It then lowers each automation output and the console settings map. start must run
 * first, because it fetches ConsoleSettings from the mixer setup for use in decayChannels.
 */
package lorviDex.mixsync;

import lorviDex.channels.AbstractLayer;
import lorviDex.peak.PeakHold;
import lorviDex.mixer.MixerBase;
import lorviDex.settings6.ConsoleSettings;
import lorviDex.track.Track;

public final class ChannelUpdater extends PeakHold {
	private ConsoleSettings mixerInfo;

	public ChannelUpdater(final MixerBase mixer, final int interval) {
		super(mixer, interval);
	}

	@Override
	public final void start() {
		this.mixerInfo = (ConsoleSettings) this.model.mixerSetup.getComponent(ConsoleSettings.class);
		super.start();
	}

	@Override
	public final void decayChannels(final int level) {
		for (final Track chl : model.channels) {
			decayMeter(chl.mainBus, level);
			decayMeter(chl.monitorBus, level);
			decayMeter(chl.auxBus, level);
			decayMeter(chl.monitorTap, level);
		}
		final AbstractLayer buffer = model.automation;
		// With no automation layer the method returns here, so the settings map is not decayed
		// either.
		if (buffer == null) return;
		for (int i = 0; i < buffer.outputs.length; i++) {
			decayMeter(buffer.outputs[i], level);
		}
		decayMeter(mixerInfo.map, level);
	}

}
