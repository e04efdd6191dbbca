/*
 * Layer view under key 10 that shows a knob strip for any track and passes mode code 4 to the
 * channel-copy dialog.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.panel2.StripPanel;
import lorviDex.track.Track;

public final class GateView extends LabeledView {
	public GateView(GameEngine g, int index) {
		super(g, 10, index);
	}
	protected final StripPanel createModel() {
		return context.activityTable.createKnob(config);
	}
	protected final boolean accepts(Track t) {
		return true;
	}
	protected final String getTitle() {
		return "Gate";
	}
	protected final int modeCode() {
		return 4;
	}
}
