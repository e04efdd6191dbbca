/*
 * Selects an input like InputSelector, except that source values 16 and 17 are handled the same
 * way as -1 and any value above 17 publishes a fresh empty ChannelPair.
 */
package lorviDex.inputs;

import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;

public final class FilteredInputSelector extends InputSelector {
	@Override
	public final void dataChanged(Object value, Object old, Object invalidate) {
		selectInput((Integer)value);
	}

	public FilteredInputSelector(MixerBase model, Track input) {
		super(model, input);
	}

	@Override
	public final void selectInput(Integer value) {
		if (value.intValue() == selected) {
			return;
		}
		selected = value.intValue();
		// Example: value 17 on a mixer with 18 pairs publishes channelPairs[16], while on a mixer
		// with only 16 pairs it publishes a new ChannelPair.
		if (value.intValue() == -1 || value.intValue() == 16 || value.intValue() == 17) {
			if (mixer.channelPairs.length <= 16) {
				attach(new ChannelPair(), this);
			} else {
				ChannelPair channel = mixer.channelPairs[16];
				attach(channel, this);
			}
		} else if (value.intValue() < 16) {
			if (value.intValue() >= mixer.channelPairs.length) {
				attach(new ChannelPair(), this);
			} else {
				ChannelPair input = mixer.channelPairs[value.intValue()];
				attach(input, this);
			}
		} else {
			attach(new ChannelPair(), this);
		}
	}
}
