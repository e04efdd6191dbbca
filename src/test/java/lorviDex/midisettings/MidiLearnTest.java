package lorviDex.midisettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.control2.FixedChannel;
import lorviDex.control4.ControlGroup;
import lorviDex.control4.FaderControl;
import lorviDex.midi.Device;
import lorviDex.midi.Forwarder;
import lorviDex.observable.Value;
import lorviDex.sends.Screens;
import lorviDex.session3.Session;
import lorviDex.text2.Label;
import start.AppRunner;

/**
 * MIDI learn in the control editor: with Learn on, the message that comes in is taken as the
 * control's mapping; leaving the editor writes it to the control, which then answers it.
 */
@RunWith(RobolectricTestRunner.class)
public class MidiLearnTest {

	@Test
	public void learnBindsTheNextMessageReceived() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			Screens.tap(app, Screens.find(app, "Offline"));
			Screens.awaitHome(app);
			Session session = app.engine().getService();
			Device device = new Device();
			device.deviceData = new ControlGroup(session, device, "midiDev-0");
			Forwarder input = new Forwarder();
			input.key = "usb-1";
			device.setInputName("usb-1");
			device.onInputAdded(input);
			FaderControl control = new FaderControl(session, device);
			device.deviceData.add(control);
			FixedChannel action = (FixedChannel) session.getDisplayFormat().create("fixedCH");
			action.attach(session);
			control.addAction(action);

			MidiMappingPanel panel = new MidiMappingPanel(app.engine().world);
			panel.setControl(control);
			// Only a message that comes while Learn is on counts.
			input.sendPitchBend(0, 3, 20, 50);
			panel.onClick(0);
			// CC 21 on MIDI channel 5.
			input.sendPitchBend(0, 4, 21, 99);
			panel.onClick(0);
			input.sendPitchBend(0, 8, 30, 10);
			panel.invalidate();
			assertEquals(2, control.eventType);
			assertEquals(4, control.channel);
			assertEquals(21, control.paramA);

			Value fader = session.getSource().channels[0].meter.first;
			input.sendPitchBend(0, 4, 21, 0);
			assertEquals(0f, (Float) fader.getValue(), 0.01f);

			// A pitch bend, then a note: the form is back to note and velocity.
			panel.setControl(control);
			panel.onClick(0);
			input.sendTimedEvent(0, 4, 8192);
			input.sendControlChange(0, 4, 60, 100);
			assertEquals("Note", ((Label) Screens.field(panel, "paramALabel")).getText());
			assertTrue(((Label) Screens.field(panel, "paramBLabel")).enabled);
		} finally {
			app.stop();
		}
	}
}
