package lorviDex.sensing;

import lorviDex.observable.ValueListener;

/**
 * Subscribes to the sensitivity control and updates the detector gain.
 */
public final class GainListener implements ValueListener {

	final ActivityDetector owner;

	GainListener(ActivityDetector owner) {
		this.owner = owner;
	}

	@Override
	public void dataChanged(Object value, Object prevValue, Object nextValue) {
		// Each new sensitivity value replaces the detector gain directly. A null value throws when
		// it is unboxed.
		setGain((Float) value);
	}

	public void setGain(Float param) {
		owner.gain = param;
	}
}
