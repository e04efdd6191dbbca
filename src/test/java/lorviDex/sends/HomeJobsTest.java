package lorviDex.sends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;


import lorviDex.fields.IpInputField;
import lorviDex.panel.ListItem;
import lorviDex.slider2.TickSlider;
import lorviDex.toggle.ChoiceWidget;
import lorviDex.toggle.ExtendedChoice;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.Container;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

/**
 * The mixer home screen connected to the console stand-in: layer bank buttons, Clear Solo,
 * an IDCA made on the Layers page, a channel's scribble strip, the Main page
 * of channel 1 and the Scene page's Home entry.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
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

	/** The names the strips show, left to right. */
	private List<String> stripNames() {
		List<String> names = new ArrayList<>();
		for (ChoiceWidget name : Screens.all(app, ChoiceWidget.class)) names.add(AppRunner.text(name));
		return names;
	}

	/** The strip whose name shows the text. */
	private CircuitPanel strip(String name) {
		for (CircuitPanel strip : Screens.all(app, CircuitPanel.class))
			for (Object child : strip.children)
				if (child instanceof ChoiceWidget && name.equals(AppRunner.text((BaseWidget) child))) return strip;
		throw new AssertionError("No strip " + name + " in " + stripNames());
	}

	private void dragUp(BaseWidget w, float by) {
		float x = w.x + w.width / 2, y = w.y + w.height / 2;
		Screens.drag(app, x, y, x, y - by);
		app.frames(3);
	}

	/** A bank button shows its channels on the strips, named, and their faders send theirs. */
	@Test
	public void bankButtonsSwitchTheStrips() {
		assertEquals("CH 01", stripNames().get(0));
		app.tap(app.find("Bus 1-8"));
		assertEquals(List.of("Bus 01", "Bus 02", "Bus 03", "Bus 04", "Bus 05", "Bus 06", "Bus 07", "Bus 08"), stripNames());
		dragUp(strip("Bus 03").infoBar, 100);
		assertEquals(strip("Bus 03").infoBar.item.getValue(), app.console.get("/bus/03/mix/fader"));
		app.tap(app.find("DCA 1-8"));
		assertEquals("DCA 1", stripNames().get(0));
		app.tap(app.find("CH 9-16"));
		assertEquals("CH 09", stripNames().get(0));
	}

	/** "..." › Clear Solo turns off every solo the strips switched on. */
	@Test
	public void clearSoloTurnsEverySoloOff() throws Exception {
		// Setup › App › Channel strip › Solo shows the strips' solo buttons.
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
		List<ToggleButton> solos = new ArrayList<>();
		for (ToggleButton solo : Screens.all(app, ToggleButton.class)) if ("SOLO".equals(AppRunner.text(solo))) solos.add(solo);
		app.tap(solos.get(0));
		app.tap(solos.get(2));
		assertEquals(1, app.console.get("/-stat/solosw/01"));
		assertEquals(1, app.console.get("/-stat/solosw/03"));
		app.tap(app.find("..."));
		app.tap(app.find("Clear Solo"));
		assertTrue(app.runUntil(() -> Integer.valueOf(0).equals(app.console.get("/-stat/solosw/03")), 5000));
		assertEquals(0, app.console.get("/-stat/solosw/01"));
		assertEquals(Boolean.FALSE, solos.get(0).getCheckedSource().getValue());
		assertEquals(Boolean.FALSE, solos.get(2).getCheckedSource().getValue());
	}

	/** Setup › Layers, hold "CH 1-8" › Edit › Add › IDCA of channels 1 and 2; its fader moves both. */
	@Test
	public void anIdcaFaderMovesItsChannels() throws Exception {
		app.tap(app.find("Setup"));
		app.tap(app.find("Layers"));
		assertEquals(19, page());
		Screens.hold(app, Screens.all(app, ListItem.class).get(0));
		app.tap(app.find("Edit"));
		assertEquals(20, page());
		app.tap(app.find("Add"));
		app.tap(app.find("IDCA"));
		assertEquals(22, page());
		app.tap(app.find("IDCA"));
		app.enterText("Drums");
		app.tap(app.find("CH 01"));
		app.tap(app.find("CH 02"));
		for (int back = 0; back < 3; back++) app.back();
		assertEquals(6, page());
		assertEquals("Drums", stripNames().get(8));
		TickSlider fader = strip("Drums").infoBar;
		dragUp(fader, 150);
		float level = (Float) fader.item.getValue();
		assertTrue(level > 0);
		assertEquals(level, (Float) app.console.get("/ch/01/mix/fader"), 0.001f);
		assertEquals(level, (Float) app.console.get("/ch/02/mix/fader"), 0.001f);
	}

	/** "..." › Scribble Strip: channel 1's name and colour go to the console and its strip. */
	@Test
	public void scribbleStripNamesAndColoursAChannel() {
		app.tap(app.find("..."));
		app.tap(app.find("Scribble Strip"));
		assertEquals(24, page());
		app.tap(Screens.all(app, IpInputField.class).get(0));
		app.enterText("Kick");
		app.tap(Screens.all(app, ExtendedChoice.class).get(0));
		app.tap(app.find("Red"));
		assertEquals("Kick", app.console.get("/ch/01/config/name"));
		assertEquals(1, app.console.get("/ch/01/config/color"));
		app.back();
		assertEquals(6, page());
		assertEquals("Kick", stripNames().get(0));
	}

	/** Channel 1's name › the MAIN tab: its LR and mono switches and mono level. */
	@Test
	public void mainPageSendsTheChannelsMainSettings() throws Exception {
		app.tap(Screens.all(app, ChoiceWidget.class).get(0));
		assertEquals(8, page());
		for (BaseWidget strip : app.widgets()) {
			if (!strip.getClass().getSimpleName().equals("StripPanel2")) continue;
			java.lang.reflect.Field group = strip.getClass().getDeclaredField("group");
			group.setAccessible(true);
			for (Object tab : ((Container) group.get(strip)).children)
				if ("MAIN".equals(AppRunner.text((BaseWidget) tab))) app.tap((BaseWidget) tab);
		}
		assertEquals(14, page());
		app.tap(app.find("MONO"));
		assertEquals(1, app.console.get("/ch/01/mix/mono"));
		BaseWidget mono = app.find("MONO");
		for (TickSlider level : Screens.all(app, TickSlider.class))
			if (Math.abs(level.y - mono.y) < 1 && level.x > mono.x) dragUp(level, 100);
		assertTrue((Float) app.console.get("/ch/01/mix/mlevel") > 0);
	}

	/** Show › Scene or Cue › Home goes back to the home screen, as Home does on the other pages. */
	@Test
	public void homeOnTheSceneAndCuePagesGoesHome() {
		app.tap(app.find("Show"));
		app.tap(app.find("Scene"));
		assertEquals(112, page());
		app.tap(app.find("Home"));
		assertEquals(6, page());
		app.tap(app.find("Show"));
		app.tap(app.find("Cue"));
		assertEquals(111, page());
		app.tap(app.find("Home"));
		assertEquals(6, page());
	}
}
