/*
 * Turns a fader's pair of seven-bit controller messages into one 14-bit position for its bindings,
 * and in refresh sends the bound position back as the same pair.
 */
package lorviDex.control5;

import lorviDex.config.ConfigMap;
import lorviDex.control.ControlContext;
import lorviDex.control4.FaderControl;
import lorviDex.midi.ControlSender;
import lorviDex.midi.Device;

public final class Fader extends FaderControl {
	private final String label;
	public final int index;
	private int value;

	public Fader(ControlContext eventProc, Device hub, int index, String label) {
		super(eventProc, hub);
		this.label = label;
		this.index = index;
		this.type = -1;
		this.eventType = -1;
		this.name = "Fader-" + (index + 1);
	}

	@Override
	public final void load(ConfigMap cfg) {
		this.loadBindings(cfg);
	}

	@Override
	public final ConfigMap save() {
		ConfigMap cs = new ConfigMap();
		cs.put("name", this.label);
		cs.put("type", this.type);
		this.bindings.saveTo(cs);
		return cs;
	}

	@Override
	public final void sendPitchBend(int cable, int channel, int controller, int value) {
		if (controller == this.index) {
			// The high part, on controller index, replaces bits 7 to 13 and keeps the low seven;
			// e.g. 64 gives 64<<7 = 8192, and no listener is notified yet.
			this.value = this.value & -16257 | (value & 127) << 7;
		} else if (controller == (this.index | 32)) {
			// Only the low part on index|32 completes the value and notifies; low 0 after high 64
			// gives 8192/16383 ≈ 0.5.
			this.value = this.value & -128 | value & 127;
			this.bindings.setNormalized(this.value / 16383.0F);
			this.notifyListener();
		}
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final void refresh() {
		// Reverse split: normalized 0.5 rounds to 8192, which goes out as high 64 then low 0; with
		// no device nothing is sent.
		int scaled = Math.round(16383.0F * this.bindings.getNormalizedValue());
		int high = scaled >> 7 & 127;
		int low = scaled & 127;
		if (this.hub == null) {
			return;
		}

		ControlSender cs = this.hub.output;
		cs.controlChange(0, this.index, high);
		cs.controlChange(0, this.index | 32, low);
	}

	@Override
	public final String getName() {
		return this.label;
	}
}
