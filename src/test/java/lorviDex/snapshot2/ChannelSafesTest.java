package lorviDex.snapshot2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.sends.Screens;
import lorviDex.track.ChannelNamesTest;
import start.AppRunner;

/**
 * Channel safes (Show › Safes): each toggle names its channel, follows a rename on the console and
 * sets that channel's safe bit.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSafesTest {

	@Test
	public void eachSafeToggleNamesItsChannelAndSetsItsBit() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			Screens.tap(app, Screens.find(app, "Connect"));
			assertTrue("home", app.runUntil(() -> app.engine().currentActivity.activityId == 6, 60000));
			app.frames(5);
			Screens.tap(app, Screens.find(app, "Show"));
			app.frames(3);
			Screens.tap(app, Screens.find(app, "Safes"));
			app.frames(5);
			assertEquals(114, app.engine().currentActivity.activityId);
			for (String name : new String[] {"CH 01", "CH 32", "AuxIn 08", "FX 4R", "Bus 16", "Mtx 06", "LR", "Mono", "DCA 8"})
				assertNotNull("no safe '" + name + "'", app.find(name));
			ChannelNamesTest.nameOnConsole(app, "/ch/02/config/name", "Snare");
			app.frames(2);
			Screens.tap(app, Screens.find(app, "Snare"));
			assertTrue("safe bit of channel 2", app.runUntil(() -> Integer.valueOf(2).equals(app.console.get("/-show/showfile/show/chan16")), 3000));
		} finally {
			app.stop();
		}
	}
}
