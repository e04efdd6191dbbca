/*
 * Layer view under key 14 that shows a button strip for any track. After the usual create, it
 * turns meter sending off in the engine's control state.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.panel2.StripPanel;
import lorviDex.track.Track;

public final class MainView extends LabeledView {
	public MainView(GameEngine g, int index) {
		super(g, 14, index);
	}
	public final void onCreate() {
		super.onCreate();
		layerState.getEngine().getControlState().sendMetersEnable(false);
	}
	protected final StripPanel createModel() {
		return context.activityTable.createButton(config);
	}
	protected final boolean accepts(Track t) {
		return true;
	}
	protected final String getTitle() {
		return "Main";
	}
}
