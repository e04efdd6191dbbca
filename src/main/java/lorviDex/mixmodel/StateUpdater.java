/*
 * Keeps each controllable strip's wave.enabled value in step with the DCA meter values and the
 * effect slots. The constructor keeps only strips whose wave is set. It gives each one a
 * StateListener on switchLabel and switchValue, and registers itself on each DCA's meter.second
 * and each effect slot's first value. A strip change recomputes that one strip, while a DCA or
 * effect change recomputes them all.
 */
package lorviDex.mixmodel;

import lorviDex.slot.SlotPair;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.talk.ChannelMask;
import lorviDex.track.Track;

public final class StateUpdater implements ValueListener {
	private final Track[] strips;

	private final Value[] trackedStates;
	private final MixerBase source;

	public StateUpdater(final MixerBase source) {
		this.source = source;
		this.strips = source.getChannels(StateUpdater::hasControl);
		for (final Track strip : strips) {
			final StateListener listener = new StateListener(this, strip);
			strip.wave.switchLabel.addListener(listener);
			strip.wave.switchValue.addListener(listener);
		}
		// every DCA's meter value triggers a refresh of all strips
		int p = source.channelTypes.dcas.offset;
		// With a DCA offset of 33 and a count of 4, channels 33 to 36 are watched, and
		// trackedStates holds their values in that order.
		final int till = p + source.channelTypes.dcas.count;
		trackedStates = new Value[source.channelTypes.dcas.count];
		int idx = 0;
		while (p < till) {
			final Value value = source.channels[p++].meter.second;
			value.addListener(this);
			trackedStates[idx++] = value;
		}
		for (final SlotPair slot : source.effects) {
			slot.first.addListener(this);
		}
	}
	
	private static boolean hasControl(final Track track) {
		return track.wave != null;
	}

	final void updateParam(final Track track) {
		// The effect-slot check runs only when the DCA check is false, so the result is true if
		// either ChannelMask test is true.
		boolean disabled = ChannelMask.anyChannelDisabled(track.wave.switchLabel, trackedStates);
		if (!disabled) {
			disabled = ChannelMask.anyChannelEnabled(track.wave.switchValue, source.effects);
		}
		// This updater is passed as the source of the change.
		track.wave.enabled.setValue(Boolean.valueOf(disabled), this);
	}

	@Override
	public final void dataChanged(final Object oldValue, final Object newValue, final Object param) {
		for (final Track strip : strips) {
			updateParam(strip);
		}
	}

}
