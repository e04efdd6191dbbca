/*
 * Base for layer views that show one strip model inside a DetailPanel. The subclass supplies the
 * model, title and accepted tracks. onCreate binds the layer through LayerView, logs the title,
 * fills the panel with the track and selects the panel. Exit invalidates the panel and drops it.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.error.SilentException;
import lorviDex.panel2.DetailPanel;
import lorviDex.panel2.StripPanel;

public abstract class LabeledView extends LayerView {
	protected DetailPanel scrollView;
	protected StripPanel model;
	public LabeledView(GameEngine g, int key, int index) {
		super(g, key);
		// selectLayer returns early while no display is set.
		selectLayer(index);
	}
	public void onCreate() {
		super.onCreate();
		config.logDebug(getTitle());
		// Model and scroll view are built once per create/exit cycle.
		if (null == scrollView) {
			model = createModel();
			scrollView = new DetailPanel(config, context, model);
		}
		try {
			scrollView.applyItems(layer);
		} catch (SilentException aa) {
			return;
		}
		config.setSelection(scrollView);
	}
	public void onExit() {
		super.onExit();
		if (scrollView != null) {
			scrollView.invalidate();
			scrollView = null;
		}
	}
	protected final void releaseLayer() {
		super.releaseLayer();
		// Unlike onExit, this keeps the panel reference, so the next onCreate refills the same
		// panel instead of building one.
		scrollView.invalidate();
	}
	protected abstract String getTitle();
	protected abstract StripPanel createModel();
}
