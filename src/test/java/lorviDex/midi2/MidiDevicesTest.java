package lorviDex.midi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.devices.DeviceManager;
import lorviDex.fields.IpInputField;
import lorviDex.midi.Device;
import lorviDex.registry.AppState;
import lorviDex.sends.Screens;
import lorviDex.session3.Session;
import start.AppRunner;

/**
 * Behind the free version's gate: Setup › Midi answers "Only available in pro version" and the
 * USB MIDI setting stays off, so the session gets the device manager it would make with that
 * setting on, and the device list (page 42) is opened by its id. A new device is made only once
 * its name passes the check.
 */
@RunWith(RobolectricTestRunner.class)
public class MidiDevicesTest {

	private static void name(AppRunner app, String text) {
		Screens.tap(app, Screens.all(app, IpInputField.class).get(0));
		app.enterText(text);
		Screens.tap(app, Screens.find(app, "Apply"));
	}

	@Test
	public void aNewDeviceNamedWithBlanksIsNotMade() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			Screens.tap(app, Screens.find(app, "Offline"));
			Screens.awaitHome(app);
			Screens.tap(app, Screens.find(app, "Setup"));
			Screens.tap(app, Screens.find(app, "Midi"));
			assertEquals(6, app.engine().currentActivity.activityId);
			Session session = app.engine().getService();
			session.engine = new DeviceManager(AppState.tracker.getSession(), session.meters, session);
			app.engine().switchActivity(app.engine().getActivityAt(42), false);
			Screens.tap(app, Screens.find(app, "New device"));
			name(app, "   ");
			assertNotNull("the setup stays open", app.find("Apply"));
			assertTrue(session.engine.devices.isEmpty());
			name(app, "Faders");
			assertEquals(1, session.engine.devices.size());
			assertEquals("Faders", ((Device) session.engine.devices.get(0)).name);
			assertNotNull(app.find("Faders"));
		} finally {
			app.stop();
		}
	}
}
