package lorviDex.usbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.sends.Screens;
import start.AppRunner;

/**
 * USB player (menu USB Player): the transport buttons send the tape state to the console; play
 * from stop first selects a picked track.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbTransportTest {

	@Test
	public void transportButtonsSendTheirState() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			Screens.connect(app);
			app.engine().currentActivity.canHandle(28);
			UsbConfigPanel panel = Screens.all(app, UsbConfigPanel.class).get(0);
			// A track picked while stopped waits for play, which selects it first (numbered from 1).
			panel.session.pendingIndex.setValue(4, null);
			Screens.tap(app, panel.playButton);
			assertTrue("play", app.runUntil(() -> Integer.valueOf(2).equals(app.console.get("/-stat/tape/state")), 3000));
			assertEquals(5, app.console.get("/-action/recselect"));
			assertEquals(-1, panel.session.pendingIndex.getValue());
			Screens.tap(app, panel.playButton);
			assertTrue("pause", app.runUntil(() -> Integer.valueOf(1).equals(app.console.get("/-stat/tape/state")), 3000));
			Screens.tap(app, Screens.find(app, "Stop"));
			assertTrue("stop", app.runUntil(() -> Integer.valueOf(0).equals(app.console.get("/-stat/tape/state")), 3000));
		} finally {
			app.stop();
		}
	}
}
