package lorviDex.lx;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.panel.SelectList;
import lorviDex.sends.Screens;
import lorviDex.ui.BaseWidget;
import start.AppRunner;

/** A routing choice sends the console the address and index it expects. */
@RunWith(RobolectricTestRunner.class)
public class RoutingChoiceTest {

	/** Connects, then opens a routing page from the home menu as its menu entry does. */
	private static AppRunner routingPage(int menuId) throws Exception {
		AppRunner app = Screens.launcher(10023);
		Screens.connect(app);
		app.engine().currentActivity.canHandle(menuId);
		app.frames(2);
		return app;
	}

	/** Taps an item of a list where it shows inside the list's bounds. */
	private static void tapInList(AppRunner app, SelectList list, String item) {
		for (BaseWidget w : Screens.widgets(app)) {
			if (w.x < list.x || w.x >= list.x + list.width || !Screens.isLabelled(w, item)) continue;
			float top = Math.max(w.y, list.y), bottom = Math.min(w.y + w.height, list.y + list.height);
			assertTrue(item + " is not in view", bottom > top);
			app.tap(w.x + w.width / 2, (top + bottom) / 2);
			return;
		}
		throw new AssertionError("No " + item);
	}

	@Test
	public void inputBlockChoiceSendsTheSourceBlockIndex() throws Exception {
		AppRunner app = routingPage(52);
		try {
			SelectList block1to8 = Screens.all(app, InputBlocksTable.class).get(0).groups.options[0];
			tapInList(app, block1to8, "Local 9-16");
			assertTrue(app.runUntil(() -> Integer.valueOf(1).equals(app.console.get("/config/routing/IN/1-8")), 3000));
			assertNull(app.console.get("/config/routing/IN/9-16"));
		} finally {
			app.stop();
		}
	}

	@Test
	public void outputSourceChoiceSendsTheSourceIndexOfTheSelectedOutput() throws Exception {
		AppRunner app = routingPage(20);
		try {
			SelectList sources = Screens.all(app, OutputsTable.class).get(0).sourceGrid.tabs.options[1];
			tapInList(app, sources, "Main L");
			assertTrue(app.runUntil(() -> Integer.valueOf(1).equals(app.console.get("/outputs/main/01/src")), 3000));
		} finally {
			app.stop();
		}
	}
}
