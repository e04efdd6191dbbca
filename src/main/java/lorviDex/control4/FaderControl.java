package lorviDex.control4;

import lorviDex.config.ConfigMap;
import lorviDex.control.ControlContext;
import lorviDex.midi.Device;

public class FaderControl extends Control {
	/**
	 * When true, exactly one following refresh() call is swallowed.
	 */
	private boolean skipNext = false;

	/**
	 * Creates a new {@link FaderControl}.
	 * 
	 * @param host
	 *            The host.
	 * @param hub
	 *            The device that controls this control.
	 */
	public FaderControl(ControlContext host, Device hub) {
		super(host, hub);

		this.name = "Fader";
		this.type = 0;
	}

	@Override
	public final int getType() {
		return 2;
	}

	@Override
	public void refresh() {
		// skip own refresh calls
		if (this.skipNext) {
			this.skipNext = false;
			return;
		}

		int max = maxValue();
		float value = this.bindings.getNormalizedValue();
		// The value is scaled and clamped to [0, max], e.g. 0.5 * 127 = 63.5 rounds to 64.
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
	protected final void save(ConfigMap buf) {
	}

	@Override
	protected final void handleInput(int value) {
		// The value is normalized by the event range, e.g. 64 / 127 ≈ 0.504.
		float v = (float) value / maxValue();
		// With output mode 0, the next refresh is skipped so the device is not echoed its own
		// value. Any other mode sends the state explicitly after setting it.
		if (this.outputMode == 0) {
			// the refresh caused by setting the new value is not sent back
			this.skipNext = true;
		}
		this.bindings.setNormalized(v);

		if (this.outputMode != 0) {
			refresh();
		}

		notifyListener();
	}
}
