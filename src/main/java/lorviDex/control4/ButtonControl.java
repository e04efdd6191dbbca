package lorviDex.control4;

import lorviDex.config.ConfigMap;
import lorviDex.control.ControlContext;
import lorviDex.midi.Device;

public class ButtonControl extends Control {
	/**
	 * The modes when being pressed/released<br>
	 * { Toggle, Momentary, Momentary inverse }
	 */
	public static final String[] MODE_NAMES = { "Toggle", "Momentary",
			"Momentary inv." };

	/**
	 * The value which is sent to the device while the bound actions are
	 * active.
	 */
	public int outputValue = 127;

	/** The button mode, an index into {@link #MODE_NAMES}. */
	public int buttonMode = 0;

	/**
	 * Creates a new {@link ButtonControl}
	 * 
	 * @param host
	 *            The host.
	 * @param hub
	 *            The device that controls this control.
	 */
	public ButtonControl(ControlContext host, Device hub) {
		super(host, hub);

		this.name = "Button";
		this.type = 2;
		this.outputMode = 2;
	}

	@Override
	public void load(ConfigMap props) {
		super.load(props);

		this.outputValue = props.get("outputValue", this.outputValue);
		this.buttonMode = props.get("buttonMode", this.buttonMode);
	}

	@Override
	public final int getType() {
		return 1;
	}

	@Override
	public void refresh() {
		// ensure that the button is in the right state
		int value = this.bindings.isActive() ? this.outputValue : 0;

		// Event types 0, 1 and 4 are Note messages. Any other type is sent with its own code.
		if ((this.eventType == 0) || (this.eventType == 1)
				|| (this.eventType == 4)) {
			// A value of 0 means the bindings are inactive.
			if (value == 0) {
				// a released button is sent as Note On and as Note Off
				sendMidi(0, this.channel, this.paramA, value);
				sendMidi(1, this.channel, this.paramA, value);
			} else
				sendMidi(0, this.channel, this.paramA, value);
		} else {
			sendMidi(this.eventType, this.channel, this.paramA, value);
		}
	}

	@Override
	protected final void save(ConfigMap props) {
		props.put("outputValue", this.outputValue);
		props.put("buttonMode", this.buttonMode);
	}

	@Override
	protected final void handleInput(int value) {
		// Mode 0 toggles on press only, so a release is ignored. Mode 1 follows the button. Mode 2
		// is mode 1 inverted.
		switch (this.buttonMode) {
		case 0:
			if (value != 0)
				this.bindings.toggle();

			break;
		case 1: {
			boolean down = value != 0;
			boolean up = value == 0;

			if (down)
				this.bindings.setOn(true);
			else if (up)
				this.bindings.setOn(false);

		}
			break;
		case 2: {
			boolean down = value != 0;
			boolean up = value == 0;

			if (down)
				this.bindings.setOn(false);
			else if (up)
				this.bindings.setOn(true);
		}
			break;
		}

		// Output mode 1 sends the state back on press, and output mode 2 sends it back on release.
		// Mode 2 is the constructor default.
		if (this.outputMode == 1 && value != 0)
			refresh();

		if (this.outputMode == 2 && value == 0)
			refresh();

		notifyListener();
	}
}
