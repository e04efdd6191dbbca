package lorviDex.sensing;

import lorviDex.mixer.MixerBase;
import lorviDex.observable.ValueListener;

/**
 * Observes the panner's boolean switch and applies the selected delay to the
 * device whenever it is on.
 */
public final class DelayBinding implements ValueListener {

	private final DelayControl control;
	private final MixerBase config;
	private int selected;

	public DelayBinding(MixerBase config) {
		this.config = config;
		// The panner may be null. Then the binding never listens and ignores every call.
		control = config.panner;
		if (control == null) {
			return;
		}

		// enableParam is the Boolean on/off switch.
		control.enableParam.addListener(this);
	}

	public void unregister() {
		if (control != null) {
			control.enableParam.removeListener(this);
		}
	}

	/* ValueListener contract */

	@Override
	public void dataChanged(Object value, Object old, Object e) {
		Boolean enabled = (Boolean) value;
		// The delay is applied only when the switch turns on. Turning it off does nothing.
		if (control == null || !enabled.booleanValue()) {
			return;
		}

		control.applyDelay(selected, config);
	}

	/**
	 * The choice is stored even without a panner. It is applied at once only if the switch is
	 * already on. Before this is called, it is 0.
	 */
	public void setSelected(int selected) {
		this.selected = selected;
		if (control == null) {
			return;
		}

		Boolean enabled = (Boolean) control.enableParam.getValue();
		if (enabled.booleanValue()) {
			control.applyDelay(selected, config);
		}
	}
}
