/*
 * Supplies RTA source selection as a DelayControl. rangeParam and modeParam track
 * /-stat/rta/source and /-stat/rta/pos, delayParam wraps a 100-entry float array with each entry
 * set to -100.0, and enableParam is fixed true. applyDelay writes the chosen index into
 * rangeParam.
 */
package lorviDex.rta;

import lorviDex.sensing.DelayControl;
import lorviDex.track.Track;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.model2.ChangeListener;

import java.util.ArrayList;
import java.util.List;

public final class RtaSource extends DelayControl {

	public RtaSource(MixerBase mixer, ChangeListener store) {
		final float[] data = new float[100];

		delayParam = ObservableValue.of(data);
		enableParam = ObservableValue.of(Boolean.TRUE);
		rangeParam = mixer.root.createInt("/-stat/rta/source", 0);
		store.onAdded(rangeParam);
		modeParam = mixer.root.createBoolean("/-stat/rta/pos", false);
		store.onAdded(modeParam);

		for (int index = 0; index < data.length; ++index) {
			data[index] = -100.0F;
		}
	}

	@Override
	public final String[] getLabels(MixerBase mixer) {
		final List<String> items = new ArrayList<String>();

		for (Track strip : mixer.channels) {
			items.add(String.valueOf(strip.node.input.valueOrDefault()));
		}

		// Monitor comes after all the channel labels, so its index equals the channel count.
		items.add("Monitor");

		return items.toArray(new String[items.size()]);
	}

	@Override
	public final void applyDelay(int value, MixerBase model) {
		rangeParam.setValue(value, this);
	}

}
