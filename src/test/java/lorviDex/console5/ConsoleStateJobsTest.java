package lorviDex.console5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import lorviDex.channels3.LibraryBank;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.sends.Screens;
import lorviDex.toggle.ChoiceWidget;
import start.AppRunner;

/**
 * The jobs that show the console's state, run against the console stand-in from the start: the
 * sync, Search, the Scene list, the channel preset library and the meters
 * with the RTA.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleStateJobsTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	private void connect() throws Exception {
		Screens.connect(app);
	}

	private MixerBase mixer() {
		return app.engine().getService().mixer;
	}

	private void tap(String text) {
		assertNotNull("no '" + text + "' on screen", app.find(text));
		app.tap(app.find(text));
		app.frames(3);
	}

	@Test
	public void syncBringsTheConsolesFaderAndNames() throws Exception {
		app = Screens.launcher(10023);
		app.console.set("/ch/01/mix/fader", 0.5f);
		app.console.set("/ch/01/config/name", "Kick");
		app.console.set("/bus/01/config/name", "Wedge");
		app.console.set("/-libs/ch/003/name", "Vocal");
		connect();
		assertEquals(0.5f, (Float) ((Value) mixer().getEngine().getItems().get("/ch/01/mix/fader")).getValue(), 1e-5f);
		assertNotNull(app.find("Kick"));
		// the send target shows bus 1 by its name
		assertNotNull(app.find("Wedge"));
		assertEquals("Vocal", ((LibraryBank) mixer().mixerSetup.find(LibraryBank.class)).channels[2].name.getValue());
	}

	@Test
	public void searchListsTheConsoleAndConnectsFromTheList() throws Exception {
		app = Screens.launcher(10023);
		tap("Search");
		assertTrue(app.runUntil(() -> app.find("X32 3.11 127.0.0.1") != null, 8000));
		tap("X32 3.11 127.0.0.1");
		assertTrue(app.runUntil(() -> app.engine().currentActivity.activityId == 6, 30000));
	}

	@Test
	public void sceneListShowsTheConsolesScenes() throws Exception {
		app = Screens.launcher(10023);
		app.console.set("/-show/showfile/scene/002/name", "Verse");
		connect();
		tap("Show");
		tap("Scene");
		assertTrue(app.rows().contains("2 Verse"));
	}

	@Test
	public void savedPresetShowsInTheList() throws Exception {
		app = Screens.launcher(10023);
		connect();
		Screens.tap(app, Screens.all(app, ChoiceWidget.class).get(0));
		tap("Utility");
		tap("Presets");
		assertTrue(app.rows().contains("1"));
		app.tap(Screens.all(app, lorviDex.selectlist.ListItem.class).get(2));
		assertTrue(app.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(prompt).getView()).setText("Lead");
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(app.runUntil(() -> "Lead".equals(app.console.get("/-libs/ch/002/name")), 3000));
		// the list is read again when the page opens
		app.back();
		tap("Utility");
		tap("Presets");
		assertTrue(app.rows().contains("1 Lead"));
	}

	@Test
	public void rtaAndReductionMetersMove() throws Exception {
		app = Screens.launcher(10023);
		connect();
		tap("Meters");
		tap("RTA");
		float band = ((float[]) mixer().panner.delayParam.getValue())[10];
		float gate = mixer().channels[0].gain.cache.value, dynamics = mixer().channels[0].pan.cache.value;
		app.runUntil(() -> false, 500);
		assertNotEquals(band, ((float[]) mixer().panner.delayParam.getValue())[10], 0f);
		assertNotEquals(gate, mixer().channels[0].gain.cache.value, 0f);
		assertNotEquals(dynamics, mixer().channels[0].pan.cache.value, 0f);
	}
}
