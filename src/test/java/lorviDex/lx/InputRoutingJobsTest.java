package lorviDex.lx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.grid2.GridView;
import lorviDex.sends.Screens;
import lorviDex.ui.BaseWidget;
import start.AppRunner;

/** The input routing matrix and the input blocks' Record/Play toggles, opened from Routing on home. */
@RunWith(RobolectricTestRunner.class)
public class InputRoutingJobsTest {
	private AppRunner app;

	@Before
	public void connect() throws Exception {
		app = Screens.launcher(10023);
		Screens.connect(app);
		Screens.tap(app, Screens.find(app, "Routing"));
	}

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	/** A cell of the matrix routes its column's source (Off, In 1, In 2, In 3 ...) to its row's channel. */
	@Test
	public void aMatrixCellSendsItsSourceToItsChannel() throws Exception {
		Screens.tap(app, Screens.find(app, "Input Matrix"));
		assertEquals(29, app.engine().currentActivity.activityId);
		GridView grid = Screens.all(app, GridView.class).get(0);
		// Row 2 (channel 2), column 4 (In 3); the cells are 35 units square.
		app.tap(grid.x + 35 * 3.5f, grid.y + 35 * 1.5f);
		assertTrue(app.runUntil(() -> Integer.valueOf(3).equals(app.console.get("/ch/02/config/insrc")), 3000));
	}

	/** The Record/Play pair takes a finger's tap near its top edge and switches the console's routing. */
	@Test
	public void playAndRecordTogglesSwitchTheRouting() throws Exception {
		Screens.tap(app, Screens.find(app, "Input Blocks"));
		assertEquals(116, app.engine().currentActivity.activityId);
		BaseWidget play = Screens.find(app, "Play"), record = Screens.find(app, "Record");
		app.tap(play.x + play.width / 2, play.y + 8);
		assertTrue(app.runUntil(() -> Integer.valueOf(1).equals(app.console.get("/config/routing/routswitch")), 3000));
		app.tap(record.x + record.width / 2, record.y + 8);
		assertTrue(app.runUntil(() -> Integer.valueOf(0).equals(app.console.get("/config/routing/routswitch")), 3000));
	}
}
