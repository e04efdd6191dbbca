package lorviDex.gld.control;

import lorviDex.bind.LifecycleBase;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.track.Track;

/** Follows the track's source selector and exposes the selected channel pair. */
public final class SourceSelector extends LifecycleBase implements ValueListener {
	private final MixerBase owner;
	private final Value source;

	/** Applies the selected pair's optional toggle to its gain curve. */
	private final SourceSelectorListener listener = new SourceSelectorListener(this);

	/** Last applied selector value. */
	private int currentIndex = -2;

	public SourceSelector(Track track, MixerBase model) {
		owner = model;
		source = track.node.source;

		// Without a selector the value stays an empty pair and no listener is ever registered.
		if(source == null) {
			setValue(new ChannelPair(), null);
		}
		else {
			source.addListener(this);
			applyIndex((Integer) source.getValue());
		}
	}

	@Override
	public final void dataChanged(Object id, Object oldValue, Object newValue) {
		applyIndex((Integer) id);
	}

	/**
	 * @param index Value of the source channel selector.
	 */
	private void applyIndex(int index) {
		// Repeated values return early so the optional listener is not added twice to the same
		// pair.
		if(index == currentIndex) {
			return;
		}

		// The listener must be removed from the old pair before getValue is replaced, or it stays
		// attached.
		detachListener();
		currentIndex = index;

		// High byte selects the bank, low byte the channel within it.
		final int bank = index >> 8 & 0xFF;
		index &= 0xFF;

		// Bank 1 uses the low byte as the pair index, so 0x0105 selects pair 5. Bank 0 maps
		// channels 0-3 to pairs 48-51, so 0x0002 selects pair 50. Any other value gives an empty
		// pair.
		if(bank == 1) {
			applyEntry(owner.channelPairs[index]);
		}
		else if(bank == 0 && index < 4) {
			applyEntry(owner.channelPairs[index + 48]);
		}
		else {
			setValue(new ChannelPair(), null);
		}
	}

	/**
	 * The pair is set first because the listener reaches the gain through owner.getValue().
	 */
	private void applyEntry(ChannelPair select) {
		setValue(select, this);
		final Value inverted = select.getOptional();
		inverted.addListener(listener);
		listener.setValue((Boolean) inverted.getValue());
	}

	@Override
	public final void onLastObserverRemoved() {
		detachListener();

		if(source != null) {
			source.removeListener(this);
		}
	}

	private void detachListener() {
		final ChannelPair select = (ChannelPair) getValue();
		if(select == null) return;
		final Value inverted = select.getOptional();

		if(inverted != null) {
			inverted.removeListener(listener);
		}
	}
}
