/*
 * Layer view under key 9 that shows a meter strip and skips multi-channel tracks when stepping
 * channels. Unless the view is locked, its menu puts a Re-Gain entry (id 54) after Home. Choosing
 * that entry only logs a pro-version notice and reports the id as handled.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.log2.LogFacade;
import lorviDex.panel2.StripPanel;
import lorviDex.track.Track;

public final class ConfigView extends LabeledView {
	public ConfigView(GameEngine g, int index) {
		super(g, 9, index);
	}
	public final void onMessage(MenuEntry f) {
		MenuPresets.addHome(f);
		if (locked) {
			return;
		}
		f.addChild(54, "Re-Gain", 16, 0);
		MenuPresets.addPrevious(f);
		MenuPresets.addMutegroups(f);
		MenuPresets.addNext(f);
	}
	public final boolean canHandle(int i) {
		if (i == 54) {
			LogFacade.log("Only available in pro version", 0);
			return true;
		}
		return super.canHandle(i);
	}
	protected final StripPanel createModel() {
		return context.activityTable.createMeter(config);
	}
	protected final boolean accepts(Track t) {
		return !t.isMultiChannel();
	}
	protected final String getTitle() {
		return "Config";
	}
}
