/*
 * Selector whose click passes a fixed itemIndex to clickListener instead of opening the option
 * list, so several instances can share one listener and be told apart by index.
 */
package lorviDex.selector;

import lorviDex.listeners.ClickListener;
import lorviDex.ui.GameRoot;

public final class IndexedClickable extends OptionSelector {
	public ClickListener clickListener;
	public int itemIndex;

	public IndexedClickable(GameRoot r) {
		super(r);
	}

	@Override
	public final void onClick(int button) {
		if (clickListener != null)
			clickListener.onClick(itemIndex);
	}

	@Override
	public final void onIndex(int index) {
		// onIndex runs the base class's click, which opens the option list.
		super.onClick(itemIndex);
	}
}
