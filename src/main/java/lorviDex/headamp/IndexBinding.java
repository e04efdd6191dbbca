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
	public final void dataChanged	(Object before, Object after, Object device)
		{applyIndex((Integer)before);}


	/* ------------------------------ Implementation */

	private void applyIndex	(Integer index) {
		// Unboxes index, so it must not be null.
		if (index == lastIndex)
			return;
		
		lastIndex	= index;
		if (index >= 0)
			setValue(owner.channelPairs[index], this);
		else
			setValue(new ChannelPair(source.effect.main, null), this);
	}
}
