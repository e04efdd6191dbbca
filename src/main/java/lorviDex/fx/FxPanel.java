/*
 * Activity under key 127 that builds one FxContent on its first create, keeps that same instance
 * through later create/exit cycles, and invalidates it on each exit.
 */
package lorviDex.fx;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;

public final class FxPanel extends Activity2 {
	private FxContent content;

	public FxPanel(GameEngine g) {
		super(g, 127);
	}
    public final void onCreate() {
		if (null == content) {
			content = new FxContent(config);
		}
		config.setSelection(content);
    }
    public final void onExit() {
    	if (content != null) {
			content.invalidate();
        }
    }
}
