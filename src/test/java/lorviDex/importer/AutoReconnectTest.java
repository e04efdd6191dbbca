package lorviDex.importer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.sends.Screens;
import start.AppRunner;

/**
 * With Auto reconnect on (the launcher setup's default): a console that stops answering is
 * connected again by itself, without the timeout dialog, once it answers again.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoReconnectTest {

	private static int activity(AppRunner app) {
		return app.engine().currentActivity.activityId;
	}

	@Test
	public void aLostConsoleIsConnectedAgainWhenItAnswers() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			Screens.connect(app);
			app.console.stop();
			// After the watchdog's silence the connect screen asks for the console again.
			assertTrue("connect screen", app.runUntil(() -> activity(app) == 4, 30000));
			assertNull(app.find("Reconnect"));
			app.console.received.clear();
			app.console.start();
			assertTrue("home again", app.runUntil(() -> activity(app) == 6, 30000));
			assertTrue(app.console.received.contains("/info"));
		} finally {
			app.stop();
		}
	}
}
