package org.dranevik.mixingstation.android.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import lorviDex.launcher.LauncherSettings;
import lorviDex.observable.Value;
import lorviDex.settings5.SettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

/** The jobs of the start, driven by taps on the stage as a user would. */
@RunWith(RobolectricTestRunner.class)
public class LauncherJobsTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	private void launch(boolean eulaAccepted) throws Exception {
		app = new AppRunner(10023).prepare().launch(eulaAccepted, null);
	}

	private int activity() {
		return app.engine().currentActivity.activityId;
	}

	private void tap(String text) {
		assertNotNull("no '" + text + "' on screen", app.find(text));
		app.tap(app.find(text));
	}

	/** Launches with the EULA accepted and says no to the upgrade prompt of launch 0. */
	private void launchPastPrompt() throws Exception {
		launch(true);
		tap("No");
	}

	@Test
	public void firstStartShowsTheEulaOverTheLauncherAndKeepsTheAgreement() throws Exception {
		launch(false);
		assertEquals(1, activity());
		assertNotNull(app.find("Connect"));
		assertNotNull(app.find("Search"));
		assertNotNull(app.find("Offline"));
		tap("I agree");
		assertNull(app.find("I agree"));
		app.controller.pause();
		assertTrue(new SettingsStore(app.engine()).load().eulaAccepted);
		app.controller.resume();
	}

	@Test
	public void everyTenthLaunchAsksForTheUpgrade() throws Exception {
		launch(true);
		assertNotNull(app.find("Yes, open store"));
		tap("No");
		assertNull(app.find("Yes, open store"));
		app.controller.pause();
		LauncherSettings saved = new SettingsStore(app.engine()).load();
		assertEquals(1, saved.launchCounter);
		app.controller.resume();
	}

	@Test
	public void connectSyncsWithTheConsoleAndOpensTheHomeScreen() throws Exception {
		launchPastPrompt();
		app.console.set("/ch/01/eq/1/f", 0.75f);
		tap("Connect");
		assertTrue("sync screen", app.runUntil(() -> activity() == 5, 10000));
		assertTrue("home screen", app.runUntil(() -> activity() == 6, 60000));
		assertTrue(app.console.received.contains("/info"));
		Value frequency = (Value) app.engine().getService().mixer.getEngine().getItems().get("/ch/01/eq/1/f");
		assertEquals(0.75f, (Float) frequency.getValue(), 0f);
		app.frames(3);
		assertNotNull(app.find("CH 1-8"));
	}

	@Test
	public void offlineOpensTheHomeScreenWithoutAConsole() throws Exception {
		app = new AppRunner(0).prepare().launch(true, null);
		tap("No");
		tap("Offline");
		assertTrue(app.runUntil(() -> activity() == 6, 10000));
		app.frames(3);
		assertNotNull(app.find("CH 1-8"));
		assertTrue(app.console.received.isEmpty());
	}

	@Test
	public void disconnectAsksAndGoesBackToTheLauncher() throws Exception {
		app = new AppRunner(0).prepare().launch(true, null);
		tap("No");
		tap("Offline");
		assertTrue(app.runUntil(() -> activity() == 6, 10000));
		app.back();
		assertNotNull(app.find("Disconnect?"));
		tap("Yes");
		assertEquals(1, activity());
		assertFalse(app.launcher.isFinishing());
	}

	@Test
	public void backWithNoHistoryEndsTheApp() throws Exception {
		app = new AppRunner(0).prepare().launch(true, null);
		tap("No");
		app.back();
		assertTrue(app.launcher.isFinishing());
	}
}
