package lorviDex.console3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import lorviDex.sends.Screens;
import lorviDex.sliders.ArcSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

/**
 * "..." › Console › MONITOR (page 120), connected to the console stand-in: the monitor's
 * mono, level and source go to the console's solo settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorJobTest {

	@Test
	public void monitorMonoLevelAndSourceAreSent() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			app.tap(app.find("Connect"));
			assertTrue("home", app.runUntil(() -> app.engine().currentActivity.activityId == 6, 60000));
			app.frames(3);
			app.tap(app.find("..."));
			app.tap(app.find("Console"));
			app.tap(app.find("MONITOR"));
			assertEquals(120, app.engine().currentActivity.activityId);
			app.tap(app.find("Mono"));
			assertEquals(1, app.console.get("/config/solo/mono"));
			Object level = app.console.get("/config/solo/level");
			// The level knob is the leftmost, beside the monitor's meters.
			ArcSlider knob = Screens.all(app, ArcSlider.class).get(0);
			float x = knob.x + knob.width / 2, y = knob.y + knob.height / 2;
			Screens.drag(app, x, y, x, y - 60);
			app.frames(3);
			assertNotEquals(level, app.console.get("/config/solo/level"));
			app.tap(app.find("LR AFL"));
			app.tap(app.find("LR PFL"));
			assertEquals(3, app.console.get("/config/solo/source"));
		} finally {
			app.stop();
		}
	}
}
