package lorviDex.snapshot2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.fields.IpInputField;
import lorviDex.inspector.TrackInfoView;
import lorviDex.sends.Screens;
import lorviDex.selectlist.ListItem;
import start.AppRunner;

/**
 * The show on the console, through the Show menu: a scene saved from the Scene page and cues
 * added and deleted on the Cue page show in their lists as the console answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowJobsTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	private void open(String page) throws Exception {
		Screens.connect(app);
		Screens.tap(app, Screens.find(app, "Show"));
		Screens.tap(app, Screens.find(app, page));
	}

	/** An empty slot tapped opens the save dialog; the saved scene shows in its row. */
	@Test
	public void aSceneSavedFromTheScenePageShowsInTheList() throws Exception {
		app = Screens.launcher(10023);
		app.console.set("/-show/showfile/scene/002/name", "Verse");
		open("Scene");
		// the first row is the header
		Screens.tap(app, Screens.all(app, ListItem.class).get(5));
		List<IpInputField> fields = Screens.all(app, IpInputField.class);
		Screens.tap(app, fields.get(0));
		app.enterText("Chorus");
		Screens.tap(app, fields.get(1));
		app.enterText("Loud");
		Screens.tap(app, Screens.find(app, "Save"));
		assertTrue(app.runUntil(() -> app.rows().contains("4 Chorus Loud"), 3000));
		assertTrue(app.rows().contains("2 Verse"));
		assertEquals("Chorus", app.console.get("/-show/showfile/scene/004/name"));
	}

	/** The console's cues are listed in order; an added cue goes in by its number, a deleted one leaves. */
	@Test
	public void cuesAddedAndDeletedOnTheCuePageFollowTheConsole() throws Exception {
		app = Screens.launcher(10023);
		app.console.set("/-show/showfile/cue/000/numb", 100);
		app.console.set("/-show/showfile/cue/000/name", "Intro");
		app.console.set("/-show/showfile/cue/001/numb", 200);
		app.console.set("/-show/showfile/cue/001/name", "Verse");
		open("Cue");
		assertEquals(Arrays.asList("(0) 1.0.0 Intro", "(1) 2.0.0 Verse", "(2) 0.0.0"), app.rows().subList(1, 4));
		// Add: the number's spinners start at 1.0.0, the cue goes after the cue of that number
		Screens.tap(app, Screens.find(app, "Add"));
		Screens.tap(app, Screens.all(app, IpInputField.class).get(0));
		app.enterText("Bridge");
		Screens.tap(app, Screens.find(app, "Save"));
		assertTrue(app.runUntil(() -> app.rows().subList(1, 4).equals(
				Arrays.asList("(0) 1.0.0 Intro", "(1) 1.0.0 Bridge", "(2) 2.0.0 Verse")), 3000));
		// A cue with nothing to recall offers Edit and Delete on a tap.
		Screens.tap(app, Screens.all(app, TrackInfoView.class).get(0));
		Screens.tap(app, Screens.find(app, "Delete"));
		assertTrue(app.runUntil(() -> app.rows().subList(1, 4).equals(
				Arrays.asList("(0) 1.0.0 Bridge", "(1) 2.0.0 Verse", "(2) 0.0.0")), 3000));
		assertEquals("Verse", app.console.get("/-show/showfile/cue/001/name"));
	}
}
