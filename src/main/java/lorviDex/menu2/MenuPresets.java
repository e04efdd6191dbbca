/*
 * Helpers that each append one fixed leaf row with a set id, label, icon index and level 0 to a
 * parent entry. Some ids are handled elsewhere: Paginator treats 11 and 12 as page steps, and
 * SelectForwarder reacts to 41.
 */
package lorviDex.menu2;

public final class MenuPresets {

	public static void addMutegroups(final MenuEntry parent) {
		parent.addChild(3, "Mutegroups", 2, 0);
	}

	public static void addCopy(final MenuEntry parent) {
		// An icon index of -1 matches the default iconIndex of a fresh entry.
		parent.addChild(47, "Copy", -1, 0);
	}

	public static void addPaste(final MenuEntry parent) {
		parent.addChild(1, "Paste", -1, 0);
	}

	public static void addAB(final MenuEntry parent) {
		parent.addChild(18, "A / B", -1, 0);
	}

	public static void addReset(final MenuEntry parent) {
		parent.addChild(17, "Reset", 5, 0);
	}

	public static void addPrevious(final MenuEntry parent) {
		parent.addChild(12, "Previous", 6, 0);
	}

	public static void addNext(final MenuEntry parent) {
		parent.addChild(11, "Next", 7, 0);
	}

	public static void addHome(final MenuEntry parent) {
		parent.addChild(41, "Home", 8, 0);
	}
}
