package lorviDex.channel4;

import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.sync4.SyncWaiter;
import lorviDex.track.Track;
import lorviDex.track2.TrackAction;
import lorviDex.track2.TrackBase;

import java.util.concurrent.TimeoutException;

/**
 * Sets the tap of one send slot to the same option on every channel whose sends go where the given
 * ones go (the same reader tag: a bus tap leaves the buses' and mains' matrix sends alone), and
 * waits for the mixer to report each value.
 */
public final class MeterSync implements TrackAction {
	private final MixerBase mixer;

	public MeterSync(MixerBase mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void run(TrackBase sends, int option, int segment) throws InterruptedException, TimeoutException {
		SyncWaiter waiter = mixer.createPanel();
		waiter.prepare();
		for (Track channel : mixer.channels) {
			TrackBase meter = channel.meter;
			if (meter == null || !sends.reader.tag.equals(meter.reader.tag) || segment >= meter.segments.length) continue;
			Value tap = meter.segments[segment].gain;
			if (tap != null) waiter.apply(tap, option);
		}
	}
}
