/*
 * Knob control that keeps its bindings in configuration and shows the bound value on the device as
 * a level sent on controller index|16.
 */
package lorviDex.control5;

import lorviDex.config.ConfigMap;
import lorviDex.control.ControlContext;
import lorviDex.control4.RotaryControl;
import lorviDex.midi.ControlSender;
import lorviDex.midi.Device;

public final class Knob extends RotaryControl {
	private final String label;
	private final int index;

	public Knob(ControlContext eventProc, Device hub, int index, String label) {
		super(eventProc, hub);
		this.label = label;
		this.index = index;
		this.type = -1;
		this.eventType = 2;
		this.paramA = index | 64;
		this.name = "Knob-" + (index + 1);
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
	public final boolean isActive() {
		return false;
	}

	@Override
	public final void refresh() {
		// Only indices 0 to 7 get feedback; MixerSurface makes twelve knobs, so 8 to 11 send
		// nothing.
		if (this.index >= 8) {
			return;
		}

		// Maps normalized 0..1 to levels 1..11; e.g. 0.5 rounds to 5, and adding one gives 6.
		int level = Math.round(this.bindings.getNormalizedValue() * 10.0F) + 1;
		ControlSender cs = this.hub.output;
		cs.controlChange(0, this.index | 16, level);
	}

	@Override
	public final String getName() {
		return this.label;
	}
}
