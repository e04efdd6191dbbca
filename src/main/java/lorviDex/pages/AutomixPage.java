package lorviDex.pages;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.peak.ControlState;

public final class AutomixPage extends Activity2 {
	private AutomixView view;

	public AutomixPage(GameEngine engine) {
		super(engine, 104);
	}

	@Override
	public final void onCreate() {
		config.logInfo("Automix");
		config.logDebug(null);
		// Clears earlier meter requests and asks only for automix data. The view is rebuilt on
		// every visit and dropped on exit.
		final ControlState b1 = display.mixer.getEngine().getControlState();
		b1.stopMeters();
		b1.start();
		view = new AutomixView(config);
		view.refresh();
		config.setSelection(view);
	}

	@Override
	public final void onExit() {
		if (view != null) {
			view.invalidate();
			view = null;
		}
	}
}
