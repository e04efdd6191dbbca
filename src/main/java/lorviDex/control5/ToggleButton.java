/*
 * Button control identified by a channel number and a button number: incoming messages must match
 * both, and refresh sends the pair with the on state as two controller changes.
 */
package lorviDex.control5;

import lorviDex.config.ConfigMap;
import lorviDex.control.ControlContext;
import lorviDex.control4.ButtonControl;
import lorviDex.midi.ControlSender;
import lorviDex.midi.Device;

public final class ToggleButton extends ButtonControl {
	private final String label;
	public final int channel2;
	public final int button;
	private int currentChannel = 0;

	public ToggleButton(ControlContext eventProc, Device hub, int channel, int button, String label, String name) {
		super(eventProc, hub);
		this.label = label;
		this.type = -1;
		this.eventType = -1;
		this.channel2 = channel;
		this.button = button;
		this.name = name;
	}

	@Override
	public final void load(ConfigMap cfg) {
		this.buttonMode = cfg.getInt("buttonMode", this.buttonMode);
		this.loadBindings(cfg);
	}

	@Override
	public final ConfigMap save() {
		ConfigMap cs = new ConfigMap();
		cs.put("name", this.label);
		cs.put("type", this.type);
		cs.put("buttonMode", this.buttonMode);
		this.bindings.saveTo(cs);
		return cs;
	}

	@Override
	public final void refresh() {
		// Bit 6 carries the on state, so button 3 when active is sent as 3|64 = 67.
		int btn = this.button | (this.bindings.isActive() ? 64 : 0);
		ControlSender cs = this.hub.output;
		cs.controlChange(0, 12, this.channel2);
		cs.controlChange(0, 44, btn);
	}

	@Override
	public final void sendPitchBend(int port, int channel, int controller, int value) {
		// Controller 15 sets the channel that later button messages are checked against, until the
		// next such message arrives.
		if (controller == 15) {
			this.currentChannel = value;
		} else if ((controller == 44 || controller == 47) && (value & 15) == this.button && this.channel2 == this.currentChannel) {
			// The low four bits name the button and the rest is passed on: value 67 matches button
			// 3 and hands 67>>4 = 4 to handleInput.
			this.handleInput(value >> 4);
		}
	}

	@Override
	public final String getName() {
		return this.label;
	}
}
