/*
 * Listener that asks its FloatSlider to rebuild its outline on every value change, ignoring source
 * and values.
 */
package lorviDex.slider;

import lorviDex.observable.ValueListener;

final class FloatRedrawListener implements ValueListener {
	final FloatSlider owner;

	FloatRedrawListener(final FloatSlider owner) {
		this.owner = owner;
	}

	@Override
	public final void dataChanged(final Object source, final Object oldValue, final Object newValue) {
		owner.refresh();
	}
}
