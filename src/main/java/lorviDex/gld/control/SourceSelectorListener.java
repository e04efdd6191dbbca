/*
 * Pushes a toggle state into the ToggleGainCurve of the owner's selected pair's first value, then
 * notifies that value's listeners.
 */
package lorviDex.gld.control;

import lorviDex.curve.ToggleGainCurve;
import lorviDex.mixer.ChannelPair;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

final class SourceSelectorListener implements ValueListener {
	final SourceSelector owner;

	SourceSelectorListener(SourceSelector source) {
		owner = source;
	}

	@Override
	public final void dataChanged(Object id, Object oldValue, Object newValue) {
		setValue((Boolean) id);
	}

	/**
	 * Requires the owner's value to be a ChannelPair whose first range is a ToggleGainCurve;
	 * otherwise the casts throw ClassCastException.
	 */
	public final void setValue(Boolean inverted) {
		final Value gain = ((ChannelPair) owner.getValue()).getFirst();
		final ToggleGainCurve range = (ToggleGainCurve) gain.getRange();
		range.inverted = inverted;
		gain.notifyListeners(null);
	}
}
