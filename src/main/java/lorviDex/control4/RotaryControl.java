package lorviDex.control4;

import lorviDex.config.ConfigMap;
import lorviDex.control.ControlContext;
import lorviDex.midi.Device;

public class RotaryControl extends Control {
	/**
	 * The value received when the knob is turned up.
	 */
	public int incrementValue;

	/**
	 * The value received when the knob is turned down.
	 */
	public int decrementValue;

	/**
	 * Whether the received value encodes the number of steps, values above 64
	 * stepping up and the others stepping down.
	 */
	private boolean supportsMultipleSteps;

	/**
	 * The number of steps applied when the increment or decrement value is
	 * received.
	 */
	public int multiplier;

	/**
	 * Creates a new {@link RotaryControl}.
	 * 
	 * @param host
	 *            The host.
	 * @param hub
	 *            The device that controls this control.
	 */
	public RotaryControl(ControlContext host, Device hub) {
		super(host, hub);
		this.incrementValue = 1;
		this.decrementValue = 101;
		this.supportsMultipleSteps = true;
		this.multiplier = 1;

		this.name = "Rotary";
		this.type = 1;
	}

	@Override
	public final int getType() {
		return 2;
	}

	@Override
	public void load(ConfigMap props) {
		super.load(props);

		this.incrementValue = props.get("incrementValue", this.incrementValue);
		this.decrementValue = props.get("decrementValue", this.decrementValue);
		this.multiplier = props.get("multiplier", this.multiplier);
		this.supportsMultipleSteps = props.getBoolean("supportsMultipleSteps",
				this.supportsMultipleSteps);
	}

	@Override
	public final void onValueChanged() {
	}

	@Override
	public void refresh() {
		int max = maxValue();
		float value = this.bindings.getNormalizedValue();
		int val = Math.max(0, Math.min(max, Math.round(value * max)));

		switch (this.valueSource) {
		case 0:
			sendMidi(this.eventType, this.channel, val, this.paramB);
			break;
		case 1:
			sendMidi(this.eventType, this.channel, this.paramA, val);
			break;
		default:
			throw new RuntimeException("No source specified");
		}
	}

	@Override
	protected final void save(ConfigMap props) {
		props.put("incrementValue", this.incrementValue);
		props.put("decrementValue", this.decrementValue);

		props.put("supportsMultipleSteps", this.supportsMultipleSteps);
		props.put("multiplier", this.multiplier);
	}

	@Override
	protected final void handleInput(int value) {
		// In multi-step mode, values above 64 step up by value - 64 (66 gives 2 steps up), and
		// other values step down by the value itself (3 gives 3 steps down; 0 gives no step).
		if (this.supportsMultipleSteps)
			if (value > 64)
				this.bindings.stepUp(value - 64);
			else
				this.bindings.stepDown(value);
		else {
			// Otherwise only exact matches with incrementValue or decrementValue (defaults 1 and
			// 101) step by multiplier. Other values are ignored.
			if (value == this.incrementValue)
				this.bindings.stepUp(this.multiplier);
			else if (value == this.decrementValue)
				this.bindings.stepDown(this.multiplier);
		}

		notifyListener();
	}
}
