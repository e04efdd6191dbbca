package lorviDex.xlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import lorviDex.codec.Codec;
import lorviDex.sends.Screens;
import lorviDex.text3.StackPanel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

/** The XLive SD-card recorder page on a console that has the card. */
@RunWith(RobolectricTestRunner.class)
public class XLiveJobTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	@Test
	public void cardPageShowsWhatTheConsoleReportsOfItsCard() throws Exception {
		app = Screens.launcher(10023);
		app.console.set("/-stat/xcardtype", 10);
		app.console.set("/-urec/sd1info", "4GB - 43m, 23s");
		Screens.connect(app);
		app.tap(app.find("..."));
		app.tap(app.find("XLive"));
		assertEquals(123, app.engine().currentActivity.activityId);
		assertNotNull(app.find("4GB - 43m, 23s"));
		// The console reports another card; it passes the report on to the app.
		byte[] report = Codec.encodeStringPair("/-urec/sd1info", "16GB - 2h 10m");
		Screens.fromOtherClient(app, report);
		assertTrue(app.runUntil(() -> app.find("16GB - 2h 10m") != null, 3000));
	}

	@Test
	public void aResumedCardPageListsEachSessionAndMarkerOnce() throws Exception {
		app = Screens.launcher(10023);
		app.console.set("/-stat/xcardtype", 10);
		Screens.connect(app);
		app.tap(app.find("..."));
		app.tap(app.find("XLive"));
		app.controller.pause();
		app.controller.resume();
		app.frames(5);
		XLivePanel panel = (XLivePanel) Screens.field(app.engine().currentActivity, "panel");
		assertEquals(panel.card.sessionNames.length, ((StackPanel) Screens.field(panel, "sessionList")).getCells().size());
		assertEquals(panel.card.markerTimes.length, panel.markerList.getCells().size());
	}
}
