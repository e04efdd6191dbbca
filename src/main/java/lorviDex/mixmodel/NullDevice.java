/*
 * An OptionSet with nothing in it: no entries, a count of zero, and every state query false except
 * isDirty. setLevel and apply do nothing.
 */
package lorviDex.mixmodel;

import lorviDex.option.Entry;
import lorviDex.option.Listener;
import lorviDex.option.OptionSet;

import java.util.List;

public final class NullDevice implements OptionSet {

	@Override
	public final Entry[] entries() {
		return new Entry[0];
	}

	@Override
	public final void setLevel(final int level) {
	}

	@Override
	public final void apply(final List peers, final int offset, final Listener listener) {
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final boolean isLocked() {
		return false;
	}

	@Override
	public final int count() {
		return 0;
	}

	@Override
	public final boolean isVisible() {
		return false;
	}

	@Override
	public final boolean isDirty() {
		// isDirty is the only query that returns true.
		return true;
	}

}
