package lorviDex.panel;

import static org.junit.Assert.assertTrue;

import java.util.List;

import lorviDex.sends.Screens;
import lorviDex.ui.BaseWidget;
import start.AppRunner;

/** Test support: the rows of a select list as a user sees and taps them. */
public final class Rows {

	/** How many rows show whole inside the list. */
	public static int shown(SelectList list) {
		int n = 0;
		for (Object cell : list.getCells()) {
			BaseWidget row = (BaseWidget) cell;
			if (row.x >= list.x && row.x + row.width <= list.x + list.width + 1 && row.width > 0
					&& row.y >= list.y && row.y + row.height <= list.y + list.height + 1) n++;
		}
		return n;
	}

	/** Taps the row showing the text; it must show whole inside the list. */
	public static void tap(AppRunner app, SelectList list, String text) {
		for (Object cell : list.getCells()) {
			BaseWidget row = (BaseWidget) cell;
			if (!Screens.isLabelled(row, text)) continue;
			assertTrue(text + " is not in view", row.width > 0 && row.x >= list.x && row.y >= list.y
					&& row.y + row.height <= list.y + list.height + 1);
			app.tap(row);
			return;
		}
		throw new AssertionError("No row " + text);
	}

	/**
	 * Drags the list up past its end, where it stops with its last row at its bottom edge (a scroll
	 * pane moves what it shows, not its rows' bounds), and taps the row showing the text there.
	 */
	public static void tapAtEnd(AppRunner app, SelectList list, String text) {
		List cells = list.getCells();
		BaseWidget last = (BaseWidget) cells.get(cells.size() - 1);
		float x = list.x + list.width / 2, bottom = list.y + list.height, shift = last.y + last.height - bottom;
		assertTrue("the list needs no drag", shift > 0);
		Screens.drag(app, x, bottom - 10, x, list.y + 10);
		for (Object cell : cells) {
			BaseWidget row = (BaseWidget) cell;
			if (!Screens.isLabelled(row, text)) continue;
			assertTrue(text + " is not in view", row.y - shift >= list.y);
			app.tap(x, row.y + row.height / 2 - shift);
			return;
		}
		throw new AssertionError("No row " + text);
	}
}
