/*
 * Decays held peaks by count for the main, monitor and aux meters of every channel. If the mixer
 * has automation, it then decays the automation outputs. The two group meters are reached only
 * when automation exists and groups is non-null.
 */
package lorviDex.meters;

import lorviDex.peak.PeakHold;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.PeakFloatValue;
import lorviDex.track.Track;

public final class MeterUpdater extends PeakHold {
	public MeterUpdater(MixerBase model, int thread) {
		super(model, thread);
	}

	@Override
	public final void decayChannels(int count) {
		for (Track channel : model.channels) {
			decayMeter(channel.mainBus, count);
			decayMeter(channel.monitorBus, count);
			decayMeter(channel.auxBus, count);
		}
		if (model.automation == null) {
			return;
		}
		for (PeakFloatValue peak : model.automation.outputs) {
			decayMeter(peak, count);
		}
		if (model.groups != null) {
			decayMeter(model.groups[0], count);
			decayMeter(model.groups[1], count);
		}
	}
}
