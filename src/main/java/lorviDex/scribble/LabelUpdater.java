/*
 * Listener that, on any change of the watched value, logs the owner's current track text through
 * its config. It ignores the values passed with the change.
 */
package lorviDex.scribble;

import lorviDex.observable.ValueListener;

final class LabelUpdater implements ValueListener {
	final LayerView owner;
	private LabelUpdater(LayerView g) {
		owner = g;
	}
	LabelUpdater(LayerView g, byte b) {
		this(g);
	}
	public final void dataChanged(Object o, Object o1, Object o2) {
		updateText();
	}
	public final void updateText() {
		owner.config.logInfo(owner.layer.toString());
	}
}
