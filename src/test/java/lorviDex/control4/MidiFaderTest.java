package lorviDex.control4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.config.ConfigMap;
import lorviDex.config.DataList;
import lorviDex.midi.Device;
import lorviDex.midi.Forwarder;
import lorviDex.observable.Value;
import lorviDex.sends.Screens;
import lorviDex.session3.Session;
import start.AppRunner;

/**
 * MIDI controllers: a control change that a saved device maps to a channel fader moves that fader
 * to the position it stands for. The USB port is Android's; its input (the Forwarder) is driven
 * here.
 */
@RunWith(RobolectricTestRunner.class)
public class MidiFaderTest {

	@Test
	public void controlChangeBoundToAFaderSetsItThroughItsRange() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			Screens.tap(app, Screens.find(app, "Offline"));
			Screens.awaitHome(app);
			Session session = app.engine().getService();
			// A saved device on port "usb-1" with a fader on CC 7, MIDI channel 1, bound to the
			// fader of channel 2; made as DeviceManager.createDevice makes it.
			Device device = new Device();
			device.deviceData = new ControlGroup(session, device, "midiDev-0");
			device.fromConfig(device(control(2, 0, 7, action("fixedCH", 1, "fader"))));
			Forwarder input = new Forwarder();
			input.key = "usb-1";
			device.onInputAdded(input);

			// The model keeps the fader's position 0..1, as the console takes it.
			Value fader = session.getSource().channels[1].meter.first;
			// The event sink names a control change sendPitchBend (USB MIDI code 11).
			input.sendPitchBend(0, 0, 7, 127);
			assertEquals(1f, (Float) fader.getValue(), 0.01f);
			input.sendPitchBend(0, 0, 7, 0);
			assertEquals(0f, (Float) fader.getValue(), 0.01f);
			input.sendPitchBend(0, 0, 7, 64);
			assertEquals(64 / 127f, (Float) fader.getValue(), 0.01f);
			// Another controller number or MIDI channel leaves it where it is.
			input.sendPitchBend(0, 0, 8, 127);
			input.sendPitchBend(0, 1, 7, 127);
			assertEquals(64 / 127f, (Float) fader.getValue(), 0.01f);
		} finally {
			app.stop();
		}
	}

	static ConfigMap action(String key, int source, String path) {
		ConfigMap action = new ConfigMap();
		action.put("key", key);
		action.put("source", source);
		action.put("path", path);
		return action;
	}

	static ConfigMap control(int eventType, int channel, int paramA, ConfigMap action) {
		ConfigMap control = new ConfigMap();
		control.put("type", 0);
		control.put("eventType", eventType);
		control.put("channel", channel);
		control.put("paramA", paramA);
		DataList actions = new DataList();
		actions.add(action);
		control.put("actions", actions);
		return control;
	}

	static ConfigMap device(ConfigMap control) {
		DataList controllers = new DataList();
		controllers.add(control);
		ConfigMap cm = new ConfigMap();
		cm.put("controllers", controllers);
		ConfigMap device = new ConfigMap();
		device.put("inputPortSerialNr", "usb-1");
		device.put("cm", cm);
		return device;
	}
}
