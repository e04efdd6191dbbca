/*
 * Refreshes its ValueSlider on a change only when neither handle is held, so values changing
 * during a drag do not redraw over the user's motion.
 */
package lorviDex.slider;

import lorviDex.observable.ValueListener;

public final class ValueRedrawListener implements ValueListener {
	final ValueSlider owner;

	ValueRedrawListener(final ValueSlider owner) {
		this.owner = owner;
	}

	@Override
	public final void dataChanged(final Object source, final Object oldValue, final Object newValue) {
		if (!owner.hoverUpper && !owner.hoverLower)
			owner.refresh();
	}
}
