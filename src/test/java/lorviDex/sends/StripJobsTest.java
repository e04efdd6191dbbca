package lorviDex.sends;

import static org.junit.Assert.assertEquals;

import lorviDex.observable.Value;
import lorviDex.slider2.TickSlider;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.BaseWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

/** The home screen's strips connected to the console stand-in: SOLO and Fine. */
@RunWith(RobolectricTestRunner.class)
public class StripJobsTest {
	private AppRunner app;

	@Before
	public void connect() throws Exception {
		app = Screens.launcher(10023);
		Screens.connectToHome(app);
	}

	@After
	public void stop() {
		app.stop();
	}

	private int page() {
		return app.engine().currentActivity.activityId;
	}

	@Test
	public void soloTogglesTheChannelsSoloAndStaysOnHome() throws Exception {
		// Setup > App > Channel strip > Solo shows the strips' solo buttons.
		app.tap(app.find("Setup"));
		app.tap(app.find("App"));
		app.tap(app.find("CHANNEL STRIP"));
		BaseWidget option = app.find("Solo");
		for (ToggleButton on : Screens.all(app, ToggleButton.class))
			if (Math.abs(on.x - option.x) < 5 && on.y > option.y) {
				app.tap(on);
				break;
			}
		app.back();
		assertEquals(6, page());
		app.tap(Screens.find(app, "SOLO"));
		assertEquals(6, page());
		assertEquals(1, app.console.get("/-stat/solosw/01"));
		app.tap(Screens.find(app, "SOLO"));
		assertEquals(0, app.console.get("/-stat/solosw/01"));
	}

	@Test
	public void fineHalvesTheChangeOfAFaderDrag() throws Exception {
		TickSlider fader = Screens.all(app, TickSlider.class).get(0);
		Value level = fader.item;
		level.setValue(0.25f, null); // as the console sends it: -30 dB
		float x = fader.x + fader.width / 2, y = fader.y + fader.height * 0.75f;
		Screens.drag(app, x, y, x, y - fader.height * 0.25f);
		float coarse = (Float) level.getValue() - 0.25f;
		app.tap(app.find("Fine"));
		Screens.drag(app, x, y, x, y - fader.height * 0.25f);
		assertEquals(coarse / 2, (Float) level.getValue() - 0.25f - coarse, 0.01f);
		assertEquals(level.getValue(), app.console.get("/ch/01/mix/fader"));
	}
}
