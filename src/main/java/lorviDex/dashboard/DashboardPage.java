/*
 * Runs the dashboard page. Each create builds a new action dispatcher with autoApply off, builds
 * the channel strip panel only on the first create, then refreshes and selects the strips. Clicks
 * on the strips reach this page as an index, which it hands to the dispatcher.
 */
package lorviDex.dashboard;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.ClickListener;
import lorviDex.toggle.ActionDispatcher;

public final class DashboardPage extends Activity2 implements ClickListener {


	public DashboardPage(GameEngine engine) {
		super(engine, 38);

		config.logInfo("Dashboard");
		config.logDebug(null);
		
	}

	private DashboardStrips strips;
	private ActionDispatcher controls;

	@Override
	public final void onCreate() {
		controls = new ActionDispatcher(display, config);
		controls.autoApply = false;
		
		// initialize page content
		if (strips == null) {
			strips = new DashboardStrips(config, this);
		}
		
		strips.refreshStrips();
		config.setSelection(strips);
	}

	@Override
	public final void onExit() {
		// The strips panel is kept after exit, so the next onCreate only refreshes it instead of
		// building it again.
		strips.invalidate();
	}

	@Override
	public final void onClick(int index) {
		// dispatch action
		controls.dispatchAction(index);
	}
	
	
}
