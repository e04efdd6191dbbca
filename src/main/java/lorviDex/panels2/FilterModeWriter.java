/*
 * When a selection arrives from a channel page, it fetches activity 100 as the GeqPresetsScreen
 * and selects layer y. It then sets the screen's channel value to a section mask chosen from the
 * source page's id and switches to that screen without the second flag set.
 */
package lorviDex.panels2;

import lorviDex.activity.Activity2;
import lorviDex.copy2.PasteListener;
import lorviDex.engine.GameEngine;
import lorviDex.observable.ObservableValue;
import lorviDex.channelscreens.GeqPresetsScreen;

public final class FilterModeWriter implements PasteListener {
	@Override
	public final void onSelected(GameEngine engine, Activity2 activity, int y) {
		int mode = 0;
		final GeqPresetsScreen screen = (GeqPresetsScreen) engine
				.getActivityAt(100);
		screen.selectLayer(y);
		// maps the page the selection came from to its section mask
		switch (activity.activityId) {
		case 10: // gate
			mode = 4;
			break;

		case 11: // peq
			mode = 16;
			break;

		case 12:
			mode = 8;
			break;

		case 13: // sends
			mode = 32;
			break;

		case 14: // main
			mode = 2;
			break;
		case 9: // config
			// Config gets 3, which is the main bit 2 plus bit 1. Overview gets 0x3f, all six bits
			// 1 through 32 together. Any other id leaves the mask at 0.
			mode = 3;
			break;
		case 8: // overview
			mode = 0x3f;
			break;
		default:
			break;
		}
		// The mask is wrapped in a new ObservableValue, which replaces the screen's channel value
		// and its listeners.
		screen.channel = ObservableValue.of(mode);
		engine.switchActivity(screen, false);
	}
}
