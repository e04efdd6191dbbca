package lorviDex.sends;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.observable.Value;
import lorviDex.toggle.SoundToggle;
import start.AppRunner;

/** A strip's mute in offline mode edits the channel it shows (its fader: ui.ControlsTest). */
@RunWith(RobolectricTestRunner.class)
public class ChannelStripTest {

	private static AppRunner offlineHome() throws Exception {
		AppRunner app = Screens.launcher(0);
		Screens.tap(app, Screens.find(app, "Offline"));
		Screens.awaitHome(app);
		return app;
	}

	private static Value value(AppRunner app, String address) {
		return (Value) app.engine().getService().mixer.getEngine().getItems().get(address);
	}

	@Test
	public void tappingAStripsMuteFlipsThatChannelsOnValueOnceMutesAreEnabled() throws Exception {
		AppRunner app = offlineHome();
		try {
			SoundToggle mute = Screens.all(app, SoundToggle.class).get(0);
			// Strip mutes only act while "Mute Enable" is on.
			Screens.tap(app, mute);
			assertEquals(Boolean.TRUE, value(app, "/ch/01/mix/on").getValue());
			Screens.tap(app, Screens.find(app, "Mute Enable"));
			Screens.tap(app, mute);
			assertEquals(Boolean.FALSE, value(app, "/ch/01/mix/on").getValue());
			assertEquals(Boolean.TRUE, value(app, "/ch/02/mix/on").getValue());
			Screens.tap(app, mute);
			assertEquals(Boolean.TRUE, value(app, "/ch/01/mix/on").getValue());
		} finally {
			app.stop();
		}
	}
}
