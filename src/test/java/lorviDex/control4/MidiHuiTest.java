package lorviDex.control4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.midi.Device;
import lorviDex.midi.Forwarder;
import lorviDex.sends.Screens;
import lorviDex.session3.Session;
import lorviDex.track.Track;
import start.AppRunner;

/**
 * A learned device switched to HUI, as the device setup's Apply does it; the surface's
 * hardware faders move the channels of their own positions, whatever the device learned before.
 */
@RunWith(RobolectricTestRunner.class)
public class MidiHuiTest {

	@Test
	public void huiFaderOneMovesChannelOneAfterALearnedFader() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			Screens.tap(app, Screens.find(app, "Offline"));
			Screens.awaitHome(app);
			Session session = app.engine().getService();
			Device device = new Device();
			device.deviceData = new ControlGroup(session, device, "midiDev-0");
			device.fromConfig(MidiFaderTest.device(MidiFaderTest.control(2, 0, 7,
					MidiFaderTest.action("fixedCH", 1, "fader"))));
			Forwarder input = new Forwarder();
			input.key = "usb-1";
			device.onInputAdded(input);
			device.setMode(1);
			device.strategy.buildLayout(session);
			// HUI fader 1: the high seven bits on controller 0, the low ones on controller 32.
			input.sendPitchBend(0, 0, 0, 100);
			input.sendPitchBend(0, 0, 32, 0);
			Track[] channels = session.getSource().channels;
			assertEquals(100 * 128 / 16383f, (Float) channels[0].meter.first.getValue(), 0.01f);
			assertEquals(0f, (Float) channels[1].meter.first.getValue(), 0f);
		} finally {
			app.stop();
		}
	}
}
