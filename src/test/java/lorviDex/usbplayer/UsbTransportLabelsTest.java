package lorviDex.usbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.sends.Screens;
import start.AppRunner;

/**
 * USB player (… › USB Player): the play and record buttons show their transport labels, which
 * follow the tape state.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbTransportLabelsTest {

	@Test
	public void playAndRecordButtonsShowTheTapeState() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			Screens.tap(app, Screens.find(app, "Connect"));
			assertTrue("home", app.runUntil(() -> app.engine().currentActivity.activityId == 6, 60000));
			app.frames(5);
			app.tap(app.find("..."));
			app.frames(3);
			app.tap(app.find("USB Player"));
			app.frames(5);
			assertEquals(118, app.engine().currentActivity.activityId);
			UsbConfigPanel panel = Screens.all(app, UsbConfigPanel.class).get(0);
			Screens.tap(app, Screens.find(app, "Play"));
			assertTrue("playing", app.runUntil(() -> Integer.valueOf(2).equals(app.console.get("/-stat/tape/state")), 3000));
			Screens.tap(app, Screens.find(app, "Play"));
			assertEquals("Pause", panel.playButton.getLabel().getText());
			Screens.tap(app, Screens.find(app, "Stop"));
			assertEquals("Play", panel.playButton.getLabel().getText());
			Screens.tap(app, Screens.find(app, "REC"));
			assertTrue("recording", app.runUntil(() -> Integer.valueOf(4).equals(app.console.get("/-stat/tape/state")), 3000));
			Screens.tap(app, panel.recordButton);
			assertEquals("Pause", panel.recordButton.getLabel().getText());
		} finally {
			app.stop();
		}
	}
}
