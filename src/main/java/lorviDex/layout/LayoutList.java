package lorviDex.layout;

import lorviDex.layout2.LayoutPage;
import lorviDex.layout2.LayoutStore;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.panel.SelectList;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * List of layouts.
 */
final class LayoutList extends GroupPanel {
	private final SelectList listView;

	/**
	 * Clicks on a row go to onCreate and index events go to onSelect.
	 */
	public LayoutList(GameRoot keys, ClickListener onCreate,
					  IndexListener onSelect) {
		super(keys);
		listView = new SelectList(owner);
		listView.clickListener = onCreate;
		listView.changeListener = onSelect;
		addChild(listView);
	}

	/**
	 * Populate the list with the names of the stored layouts
	 * @param store the layout store the items are populated from
	 */
	public void populate(LayoutStore store) {
		// Clear first so repopulating never leaves the old names behind; row i matches
		// store.layouts entry i.
		listView.clearItems();

		for (LayoutPage page : store.layouts) {
			listView.addItem(page.name);
		}

		// relayout if the panel already has a size
		if ((width > 0) && (height > 0)) layout();
	}

	@Override
	public void layout() {
		listView.place(x, y, width, height);
	}
}
