/*
 * A DelayControl turned to choosing the RTA source. Its range parameter is an RtaSource registered
 * with the handler, and its mode parameter is an RtaSourceSwitch that toggles the shifted range.
 * getLabels lists the channels that are not DCAs, then Monitor, Talkback and the GEQ entries.
 * applyDelay forwards the chosen index to the RtaSource.
 */
package lorviDex.rta2;

import lorviDex.channel3.DcaChannel;
import lorviDex.in.BaseHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.sensing.DelayControl;
import lorviDex.track.Track;

import java.util.ArrayList;
import java.util.List;

public final class MixerSources extends DelayControl {
	public MixerSources(BaseHandler in) {
		float[] delays = new float[100];

		delayParam = ObservableValue.of(delays);
		enableParam = ObservableValue.of(true);
		rangeParam = new RtaSource(in);
		in.put(rangeParam);
		modeParam = new RtaSourceSwitch((RtaSource)rangeParam);
		for (int i = 0; i < delays.length; i++) delays[i] = -100;
	}

	@Override
	public final String[] getLabels(MixerBase mixer) {
		List<String> names = new ArrayList<>();
		// DCA channels are skipped, and each other channel is labelled by its input value or that
		// value's default.
		for (Track ch : mixer.channels) if (!(ch instanceof DcaChannel))
			names.add(String.valueOf(ch.node.input.valueOrDefault()));

		names.add("Monitor");
		names.add("Talkback");

		for (int i = 1; i <= 8; i++) {
			names.add("GEQ " + i + " A");
			names.add("GEQ " + i + " B");
		}

		for (int i = 1; i <= 8; i++) names.add("GEQ " + i + " St");

		return names.toArray(new String[names.size()]);
	}

	@Override
	public final void applyDelay(int value, MixerBase mixer) {
		// A non-null origin makes RtaSource treat this as a local choice and send it, rather than
		// store it as a received value.
		rangeParam.setValue(value, this);
	}
}
