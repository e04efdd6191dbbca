/*
 * Listener on MixerScreen's disconnect value. It posts a label refresh of the owning screen to the
 * session executor instead of calling it directly, and ignores the changed values.
 */
package lorviDex.scribble;

import lorviDex.exec.Executor;
import lorviDex.observable.ValueListener;
import lorviDex.registry.AppState;

final class LayerListener implements ValueListener {
	final MixerScreen owner;
	private LayerListener(final MixerScreen g) {
		owner = g;
	}
	LayerListener(final MixerScreen g, byte b) {
		this(g);
	}
	public final void dataChanged(final Object obj, final Object obj1, final Object obj2) {
		Executor exec = AppState.session;
		MixerScreen pane = owner;
		exec.execute(() -> refreshView(pane));
	}
    private static void refreshView(final MixerScreen v) {
        v.refreshLabel();
    }
}
