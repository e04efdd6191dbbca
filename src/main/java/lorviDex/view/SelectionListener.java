/*
 * Moves the owner's selection to the index carried by a change, skipping changes the owner made
 * itself so the selection does not loop back.
 */
package lorviDex.view;

import lorviDex.observable.ValueListener;

final class SelectionListener implements ValueListener {

	final EqCurveView owner;

	SelectionListener(EqCurveView owner) {
		this.owner = owner;
	}

	@Override
	public final void dataChanged(Object data, Object origin, Object ground) {
		int index = (int) data;
		if (origin != owner) {
			owner.selectBand(index);
		}
	}
}
