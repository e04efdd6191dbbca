/*
 * Listener for a SourceWatcher. On any change it reads the watcher's source as a float array and
 * passes the entry at the watcher's index to setValue.
 */
package lorviDex.compressor;

import lorviDex.observable.ValueListener;

public final class SourceChangeListener implements ValueListener {
	final SourceWatcher owner;

	SourceChangeListener(SourceWatcher watcher) {
		this.owner = watcher;
	}

	@Override
	public final void dataChanged(Object source, Object oldValue, Object newValue) {
		float[] array = (float[]) owner.source.getValue();
		owner.setValue(array[owner.index]);
	}
}
