/*
 * Forwards any change of a watched value to the owner's updateParam for the single strip it was
 * built with, ignoring the old value, the new value and the parameter.
 */
package lorviDex.mixmodel;

import lorviDex.observable.ValueListener;
import lorviDex.track.Track;

final class StateListener implements ValueListener {
	final StateUpdater owner;
	private final Track strip;

	StateListener(final StateUpdater owner, final Track strip) {
		this.owner = owner;
		this.strip = strip;
	}

	@Override
	public final void dataChanged(final Object oldValue, final Object newValue, final Object param) {
		owner.updateParam(strip);
	}

}
