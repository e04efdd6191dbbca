package lorviDex.headamp;

import lorviDex.bind.LifecycleBase;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.track.Track;

/**
 * Follows an index value on source.node and emits the matching ChannelPair whenever that index
 * changes.
 */
public final class IndexBinding extends LifecycleBase implements ValueListener {

	private final Track 	source;
	private final MixerBase owner;
	/**
	 * -2 lies below every valid index and the -1 effect marker, so the first call always emits.
	 */
	private int					lastIndex = -2;

	public IndexBinding	(MixerBase model, Track source) {
		this.owner	= model;
		this.source	= source;
		Value address = source.node.createValue();
		if (address != null) {
			address.addListener(this);
			// With no value, a source carrying an effect falls back to the effect pair; otherwise
			// nothing is emitted.
			applyIndex((Integer)address.getValue());
		}
		else if (source.effect != null)
			applyIndex(-1);
	}
	
	@Override
	public final void onLastObserverRemoved	() {
		Value address = source.node.createValue();
		if (address != null)
			address.removeListener(this);
	}

	@Override
	public final void dataChanged	(Object newValue, Object sender, Object sub)
		{applyIndex((Integer)newValue);}


	/* ------------------------------ Implementation */

	private void applyIndex	(Integer index) {
		// Unboxes index, so it must not be null.
		if (index == lastIndex)
			return;
		
		lastIndex	= index;
		if (index >= 0)
			setValue(headampOf(index), this);
		else
			setValue(new ChannelPair(source.effect.main, null), this);
	}

	/**
	 * The headamp pair of the input a source value names: 1-32 are the eight inputs of each of the
	 * four input blocks that the routing selects, and a block's pairs are its number times 8 on
	 * (Local 1-8: 3 is pair 2). OFF, the other sources and blocks past the pairs have none.
	 */
	private ChannelPair headampOf	(int index) {
		if (index < 1 || index > 32)
			return new ChannelPair();
		Value[] blocks	= (Value[])owner.routingState.mainSelect.getValue();
		int pair		= ((Integer)blocks[(index - 1) / 8].getValue() << 3) + (index - 1) % 8;
		return pair < owner.channelPairs.length ? owner.channelPairs[pair] : new ChannelPair();
	}
}
