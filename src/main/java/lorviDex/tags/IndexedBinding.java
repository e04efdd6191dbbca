/*
 * Channel pair whose three values are IndexedTags, registered in the channel's clock as 6/9/,
 * 6/15/ and 6/16/ followed by the channel index. Each integer the selector reports picks one
 * source pair, and the tags are rebound to that source's first, second and optional values.
 */
package lorviDex.tags;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixer.ChannelPair;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

public final class IndexedBinding extends ChannelPair implements ValueListener
{
	private final ChannelPair[] sources;
	public final IndexedTag lastTag;

	@Override
	public final void dataChanged (Object newValue, Object oldValue, Object origin)
	{
		select ((Integer)newValue);
	}

	public IndexedBinding (BaseChannel channel, Value selector, ChannelPair[] sources)
	{
		this.sources = sources;
		final var tag = new IndexedTag ("6/9/" + channel.index2, channel.clock);
		channel.clock.put (tag);
		first = tag;
		final var sendTag = new IndexedTag ("6/15/" + channel.index2, channel.clock);
		channel.clock.put (sendTag);
		second = sendTag;
		final var sel = new IndexedTag ("6/16/" + channel.index2, channel.clock);
		channel.clock.put (sel);
		lastTag = sel;
		selector.addListener (this);
		// Selects once with the selector's current value so the tags get a target before any
		// change arrives. If that value is out of range, the tags stay unbound until a valid index
		// comes in.
		select ((Integer) selector.getValue ());
	}

	// Rebinds all three tags to the source picked by the selector; out-of-range indices are ignored
	private void select (Integer index)
	{
		if (index < 0 || index >= sources.length)
			return;
		final var source = sources[index];
		((IndexedTag)first).bind (source.getFirst (), index);
		((IndexedTag)second).bind (source.getSecond (), index);
		lastTag.bind (source.getOptional (), index);
	}

	@Override
	public final Value getOptional ()
	{
		return lastTag;
	}
}
