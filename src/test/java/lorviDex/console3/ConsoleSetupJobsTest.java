package lorviDex.console3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorviDex.sends.Screens;
import lorviDex.sliders.ArcSlider;
import lorviDex.toggle.PhantomPowerButton;
import lorviDex.ui.BaseWidget;
import start.AppRunner;

/**
 * Console setup from the home menu's "...": general options, headamps and automix
 * (listed because the console's firmware 3.11 has the "amix" option).
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleSetupJobsTest {
	private AppRunner app;

	@Before
	public void connect() throws Exception {
		app = Screens.launcher(10023);
		Screens.connect(app);
		app.tap(app.find("..."));
		app.frames(2);
	}

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	private void tap(String text) {
		app.tap(app.find(text));
		app.frames(2);
	}

	private void await(String address, Object value) throws InterruptedException {
		assertTrue(address, app.runUntil(() -> value.equals(app.console.get(address)), 3000));
	}

	/** Mute system, lock, clock rate and source, and Sync Time send their addresses. */
	@Test
	public void generalOptionsSendTheirAddresses() throws Exception {
		tap("Console");
		assertEquals(125, app.engine().currentActivity.activityId);
		tap("Hard Mute");
		await("/-prefs/hardmute", 1);
		tap("Lock");
		await("/-stat/lock", 1);
		tap("48kHz");
		tap("44.1kHz");
		await("/-prefs/clockrate", 1);
		tap("Int");
		tap("AES50 B");
		await("/-prefs/clocksource", 2);
		tap("Sync Time");
		assertTrue(app.runUntil(() -> app.console.received.contains("/-action/setclock"), 3000));
	}

	/** A gain knob sends its headamp's gain within 0..1; +48V toggles on a hold, not a tap. */
	@Test
	public void headampGainAndPhantomPower() throws Exception {
		tap("Console");
		tap("HEADAMPS");
		assertEquals(126, app.engine().currentActivity.activityId);
		ArcSlider gain = Screens.all(app, ArcSlider.class).get(0);
		float x = gain.x + gain.width / 2, y = gain.y + gain.height / 2;
		Screens.drag(app, x, y, x, y - 300);
		assertTrue(app.runUntil(() -> app.console.get("/headamp/000/gain") instanceof Float
				&& (Float) app.console.get("/headamp/000/gain") > 0f && (Float) app.console.get("/headamp/000/gain") <= 1f, 3000));
		Screens.drag(app, x, y, x, AppRunner.HEIGHT - 1);
		await("/headamp/000/gain", 0f);
		BaseWidget phantom = Screens.all(app, PhantomPowerButton.class).get(0);
		app.tap(phantom);
		assertEquals("Hold to toggle +48V", ShadowToast.getTextOfLatestToast());
		Screens.hold(app, phantom);
		await("/headamp/000/phantom", 1);
	}

	/** A channel's X puts it in automix group X, the master X enables the group. */
	@Test
	public void automixGroupsAndEnables() throws Exception {
		tap("Automix");
		assertEquals(104, app.engine().currentActivity.activityId);
		List<BaseWidget> x = new ArrayList<>();
		for (BaseWidget w : app.widgets()) if ("X".equals(AppRunner.text(w))) x.add(w);
		// The master's X first, then one per strip from channel 1.
		app.tap(x.get(1));
		await("/ch/01/automix/group", 1);
		assertFalse(Integer.valueOf(1).equals(app.console.get("/config/amixenable/X")));
		app.tap(x.get(0));
		await("/config/amixenable/X", 1);
	}
}
