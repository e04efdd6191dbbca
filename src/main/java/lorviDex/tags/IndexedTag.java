/*
 * IndexedBinding creates these tags and registers them in a channel's clock. Each later bind swaps
 * the target and renames the tag; for example, base 6/9/3 bound with index 2 gives 6/9/3/2, and a
 * rebind replaces that suffix rather than appending to it. Before the first bind, the name is the
 * construction name and the target is null, so the forwarding methods rely on a bind having
 * happened.
 */
package lorviDex.tags;

import lorviDex.range.ValueRange;
import lorviDex.codec.Item;
import lorviDex.in.BaseHandler;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.tag.Tag;

// Forwards to the currently bound value, named by the base tag plus the bound index
public final class IndexedTag implements Value
{
	private Value target;
	private String tagName;
	private final String baseTag;
	private final BaseHandler store;

	IndexedTag (String name, BaseHandler store)
	{
		tagName = name;
		baseTag = name + "/";
		this.store = store;
	}

	public final void bind (Value value, int index)
	{
		target = value;
		tagName = baseTag + index;
	}

	@Override
	public final String getName ()
	{
		return tagName;
	}

	@Override
	public final void setValue (Object newValue, Object oldValue)
	{
		target.setValue (newValue, oldValue);
		// Only writes that carry an old value are reported to the store through onPut; a null old
		// value skips the report.
		if (oldValue != null)
			store.onPut (this);
	}

	@Override
	public final Object getValue ()
	{
		return target.getValue ();
	}

	@Override
	public final ValueRange getRange ()
	{
		return target.getRange ();
	}

	@Override
	public final byte[] toBytes ()
	{
		return null;
	}

	@Override
	public final void addListener (ValueListener listener)
	{
		// The listener goes to the target bound at this moment, and a later bind does not move it.
		target.addListener (listener);
	}

	@Override
	public final void notifyListeners (Object oldValue)
	{
		target.notifyListeners (oldValue);
	}

	@Override
	public final void removeListener (ValueListener listener)
	{
		target.removeListener (listener);
	}

	@Override
	public final void onEvent (Item data, Tag tag)
	{
		target.onEvent (data, tag);
	}
}
