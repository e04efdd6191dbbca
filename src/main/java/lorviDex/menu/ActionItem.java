package lorviDex.menu;

import lorviDex.control.ItemKind;

/**
 * One entry of the action catalog: the label shown and the key the catalog creates the action by.
 * Entries sort by weight; equal weights keep the order they were added in.
 */
public final class ActionItem implements Comparable<ActionItem> {

	public final String label;
	/** The key passed to the catalog's create. */
	public final String name;
	public int weight = 0;
	/** The kind of control the action fits; 0 fits every control. */
	@ItemKind
	public int kind = 0;

	public ActionItem(String label, String name) {
		this.label = label;
		this.name = name;
	}

	@Override
	public int compareTo(ActionItem other) {
		return Integer.compare(weight, other.weight);
	}

	@Override
	public String toString() {
		return label;
	}
}
