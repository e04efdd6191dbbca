/*
 * Rebuilds the owner on changes of the shared page value that another party makes: release the
 * layer, take the new index, then create again.
 */
package lorviDex.scribble;

import lorviDex.observable.ValueListener;

final class LayerIndexListener implements ValueListener {
	final LayerView owner;
	private LayerIndexListener(final LayerView g) {
		owner = g;
	}
	LayerIndexListener(final LayerView g, byte b) {
		this(g);
	}
    public final void dataChanged(final Object obj, final Object obj1, final Object obj2) {
    	Integer v = (Integer) obj;
		// bindLayer publishes with the owner as source, so the owner's own updates are skipped
		// here.
		if (obj1 != owner) {
			owner.releaseLayer();
			owner.index = v;
			owner.onCreate();
		}
    }
}
