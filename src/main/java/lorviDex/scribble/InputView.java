/*
 * Layer view under key 12 that shows a fader strip for any track. It takes its title from the
 * first bus name in the activity table and passes mode code 8 to the copy dialog.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.panel2.StripPanel;
import lorviDex.track.Track;

public final class InputView extends LabeledView {
	public InputView(GameEngine g, int index) {
		super(g, 12, index);
	}
	protected final String getTitle() {
		return config.context.activityTable.busInfo.getNameAt(0);
	}
	protected final StripPanel createModel() {
		return context.activityTable.createFader(config);
	}
	protected final boolean accepts(Track t) {
		return true;
	}
	protected final int modeCode() {
		return 8;
	}
}
