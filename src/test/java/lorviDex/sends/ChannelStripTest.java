package lorviDex.sends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.observable.Value;
import lorviDex.slider2.TickSlider;
import lorviDex.toggle.SoundToggle;
import start.AppRunner;

/** J17, J18: the home screen's strips in offline mode edit the channels they show. */
@RunWith(RobolectricTestRunner.class)
public class ChannelStripTest {

	private static AppRunner offlineHome() throws Exception {
		AppRunner app = Screens.launcher(0);
		Screens.tap(app, Screens.find(app, "Offline"));
		Screens.awaitHome(app);
		return app;
	}

	private static Value value(AppRunner app, String address) {
		return (Value) app.engine().getService2().mixer.getEngine().getItems().get(address);
	}

	@Test
	public void draggingAStripsFaderUpRaisesThatChannelsFader() throws Exception {
		AppRunner app = offlineHome();
		try {
			TickSlider fader = Screens.all(app, TickSlider.class).get(0);
			float before = (Float) value(app, "/ch/01/mix/fader").getValue();
			float x = fader.x + fader.width / 2, y = fader.y + fader.height / 2;
			Screens.drag(app, x, y, x, y - fader.height / 4);
			assertTrue((Float) value(app, "/ch/01/mix/fader").getValue() > before);
			assertEquals(0f, (Float) value(app, "/ch/02/mix/fader").getValue(), 0f);
		} finally {
			app.stop();
		}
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
