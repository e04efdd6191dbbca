package lorviDex.lx;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.panel.Rows;
import lorviDex.panel.SelectList;
import lorviDex.sends.Screens;
import start.AppRunner;

/** The routing lists, opened from the home menu, show their rows and pick any of them. */
@RunWith(RobolectricTestRunner.class)
public class RoutingListsTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	/** Connects, then opens Routing › the entry. */
	private void routing(String entry) throws Exception {
		app = Screens.launcher(10023);
		Screens.connect(app);
		Screens.tap(app, Screens.find(app, "Routing"));
		Screens.tap(app, Screens.find(app, entry));
	}

	@Test
	public void inputBlockListFillsItsColumnAndItsLastRowIsPickedAfterADrag() throws Exception {
		routing("Input Blocks");
		SelectList block1to8 = Screens.all(app, InputBlocksTable.class).get(0).groups.options[0];
		// Below the Record/Play row, 16 of the rows fit the 800 px screen.
		assertTrue(Rows.shown(block1to8) >= 16);
		// The last of the 20 source blocks is below the list's end until dragged.
		Rows.tapAtEnd(app, block1to8, "Card 25-32");
		assertTrue(app.runUntil(() -> Integer.valueOf(19).equals(app.console.get("/config/routing/IN/1-8")), 3000));
	}

	@Test
	public void cardAndXlrOutListsInTheirGroupsPickTheirSources() throws Exception {
		routing("Output Routing");
		Screens.tap(app, Screens.find(app, "Card/XLR Out"));
		CardXlrTable table = Screens.all(app, CardXlrTable.class).get(0);
		SelectList xlr1to4 = table.cardGrid.xlrTabs.options[0], card1to8 = table.xlrGrid.outs.options[0];
		// Below the group's title and the tabs' titles, each a label's height, 14 of the rows fit.
		assertTrue(Rows.shown(xlr1to4) >= 14);
		assertTrue(Rows.shown(card1to8) >= 14);
		Rows.tap(app, xlr1to4, "Local 25-28");
		Rows.tap(app, card1to8, "Local 25-32");
		assertTrue(app.runUntil(() -> Integer.valueOf(3).equals(app.console.get("/config/routing/OUT/1-4"))
				&& Integer.valueOf(3).equals(app.console.get("/config/routing/CARD/1-8")), 3000));
	}
}
