/*
 * Tree node of a menu, holding an id, label, level and icon index, with addChild and addSubmenu
 * appending new entries to its children list.
 */
package lorviDex.menu2;

import java.util.ArrayList;
import java.util.List;

public final class MenuEntry {
	public final int id;
	public final String label;

	public int iconIndex = -1;
	public final int level;
	public final List children = new ArrayList<MenuEntry>();

	/**
	 * The no-argument form builds a root with id -1, a null label and level 1.
	 */
	public MenuEntry() { this.id = -1; this.label = null; this.level = 1; }

	public MenuEntry(final int id, final String label, final int level) {
		this.id = id;
		this.label = label;
		this.level = level;
	}

	/** Create and add a new row inside the menu group */
	public final void addChild(final int id, final String label, final int icon, final int level) {
		final MenuEntry m = new MenuEntry(id, label, level);
		m.iconIndex = icon;
		children.add(m);
	}

	/** Create nested submenu */
	public final MenuEntry addSubmenu(final String label, final int icon, final int level) {
		// Submenu entries get id -1, so only leaf rows carry action ids; callers add nested rows
		// to the returned entry.
		final MenuEntry m = new MenuEntry(-1, label, level);
		m.iconIndex = icon;
		children.add(m);
		return m;
	}

	/**
	 * Returns the label, which is null for an entry made with the no-argument constructor.
	 */
	@Override public final String toString() { return label; }
}
