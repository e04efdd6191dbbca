/*
 * Calls the owner's refreshCurves on any change of a watched value; that call returns early until
 * ready.
 */
package lorviDex.view;

import lorviDex.observable.ValueListener;

final class RedrawListener implements ValueListener {
	final EqCurveView owner;

	RedrawListener(EqCurveView owner) {
		this.owner = owner;
	}

	@Override
	public final void dataChanged(Object data, Object origin, Object ground) {
		owner.refreshCurves();
	}
}
