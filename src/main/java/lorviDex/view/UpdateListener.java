/*
 * Refreshes the owner's curves on value changes; setBands also calls update directly, and it does
 * nothing until the owner is ready.
 */
package lorviDex.view;

import lorviDex.observable.ValueListener;

final class UpdateListener implements ValueListener {

	final EqCurveView owner;

	UpdateListener(EqCurveView owner) {
		this.owner = owner;
	}

	@Override
	public final void dataChanged(Object data, Object origin, Object ground) {
		update();
	}

	public final void update() {
		if (!owner.ready) {
			return;
		}

		owner.refreshCurves();
	}
}
