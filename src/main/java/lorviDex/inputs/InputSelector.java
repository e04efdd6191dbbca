/*
 * Publishes, as its observable value, the ChannelPair chosen by a track's integer input source. It
 * listens to the track's source Value and runs each new value through selectInput. Values below 16
 * pick mixer.channelPairs at that index, and -1 picks index 16. Where no such pair exists, a fresh
 * empty ChannelPair is published instead. The source listener is removed when the last observer
 * leaves.
 */
package lorviDex.inputs;

import lorviDex.bind.LifecycleBase;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.param2.ParameterFactory;
import lorviDex.track.Track;

public class InputSelector extends LifecycleBase implements ValueListener {
	@Override
	public void dataChanged(Object value, Object old, Object invalidate) {
		selectInput((Integer)value);
	}


	/**
	 * Starts at -10 so that the first selectInput call with any other value is not skipped as a
	 * repeat.
	 */
	protected int selected = -10;
	protected final MixerBase mixer;
	protected final Value source;
	protected final ParameterFactory config;

	public InputSelector(MixerBase model, Track channel) {
		mixer = model;
		source = channel.node.source;
		config = (ParameterFactory)model.levelSource;
		if (source != null) {
			source.addListener(this);
			// The listener is registered before the current value is applied, and that value is
			// then mapped at once.
			selectInput((Integer)source.getValue());
		} else if (channel.layer.index == model.channelTypes.auxes.offset) {
			selectInput(Integer.valueOf(-1));
		} else {
			attach(new ChannelPair(), this);
		}
	}

	public void selectInput(Integer value) {
		if (value.intValue() == selected) {
			return;
		}
		selected = value.intValue();
		// Example: with 18 pairs, -1 publishes channelPairs[16]; with 16 or fewer it publishes a
		// new empty pair.
		if (value.intValue() == -1) {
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
		} else if (value.intValue() == 16) {
			ChannelPair channel = new ChannelPair();
			attach(channel, this);
		}
	}

	/** Hands the pair to the observers, as coming from the given source. */
	protected final void attach(ChannelPair pair, Object from) {
		setValue(pair, from);
	}

	@Override
	public final void onLastObserverRemoved() {
		if (source != null) {
			source.removeListener(this);
		}
	}
}
