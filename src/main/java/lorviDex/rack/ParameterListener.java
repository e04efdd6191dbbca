/*
 * Forwards any change on the observed value to ParameterPanel.refresh, which rebuilds that panel's
 * binding from its patch's current options.
 */
package lorviDex.rack;

import lorviDex.observable.ValueListener;

public final class ParameterListener implements ValueListener {

	final ParameterPanel owner;

	ParameterListener(ParameterPanel widget) {
		this.owner = widget;
	}

	@Override
	public final void dataChanged(Object value, Object source, Object oldValue) {
		owner.refresh();
	}

}
