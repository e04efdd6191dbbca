package lorviDex.copy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorviDex.scribble.LayerView;
import lorviDex.sends.Screens;
import lorviDex.toggle.ChoiceWidget;
import start.AppRunner;

/** A channel copied on its page and pasted onto the next one. */
@RunWith(RobolectricTestRunner.class)
public class ChannelCopierTest {

	/** Copy, Next and Paste on channel 1's page, then the paste dialog's "Paste". */
	private static void copyOntoNextChannel(AppRunner app) {
		Screens.tap(app, Screens.all(app, ChoiceWidget.class).get(0));
		LayerView page = (LayerView) app.engine().currentActivity;
		assertEquals(0, page.index);
		page.canHandle(47);
		page.canHandle(11);
		page.canHandle(1);
		app.frames(2);
		Screens.tap(app, Screens.find(app, "Paste"));
	}

	@Test
	public void pastedChannelTakesTheCopiedChannelsGroupAssignments() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			app.console.set("/ch/01/grp/dca", 5);
			app.console.set("/ch/01/grp/mute", 3);
			app.console.set("/ch/01/config/name", "Kick");
			Screens.connect(app);
			copyOntoNextChannel(app);
			// The console copies on "/copy" and answers with "/copy ,i 1"; the DCA and mute group
			// assignments are copied by the app itself once that answer came.
			assertTrue(app.runUntil(() -> Integer.valueOf(5).equals(app.console.get("/ch/02/grp/dca"))
					&& Integer.valueOf(3).equals(app.console.get("/ch/02/grp/mute")), 10000));
			// the console's copy of the config section reaches the pasted channel
			assertEquals("Kick", app.engine().getService().mixer.channels[1].toString());
		} finally {
			app.stop();
		}
	}

	/** This console copies channels itself, so offline the paste is refused and nothing starts. */
	@Test
	public void pasteOfflineIsRefused() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			Screens.tap(app, Screens.find(app, "Offline"));
			Screens.awaitHome(app);
			copyOntoNextChannel(app);
			assertEquals("You must be connected to a mixer", ShadowToast.getTextOfLatestToast());
			assertFalse(Screens.widgets(app).stream().anyMatch(w -> Screens.isLabelled(w, "Please wait...")));
		} finally {
			app.stop();
		}
	}
}
