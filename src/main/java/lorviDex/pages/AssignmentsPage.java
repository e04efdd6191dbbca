/*
 * Activity 128, the button-assignment page. On each create it reuses or builds one
 * AssignmentsView, hands it the mixer's AssignSection, adds its rows, binds them to the current
 * bank and selects it. On exit it invalidates the view, which empties the rows again.
 */
package lorviDex.pages;

import lorviDex.activity.Activity2;
import lorviDex.assign.AssignSection;
import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;

public final class AssignmentsPage extends Activity2 {
	private AssignmentsView pre;

	public AssignmentsPage(GameEngine engine) {
		super(engine, 128);
	}

	@Override
	public final void onCreate() {
		config.logInfo("Assignments");
		config.logDebug(null);

		if (pre == null) {
			pre = new AssignmentsView(config);
		}
		final AssignmentsView am = pre;
		final MixerBase mixer = display.mixer;
		am.routing = (AssignSection) mixer.mixerSetup.getService(AssignSection.class);
		am.buttonPanel.applyModel(mixer);

		// Rows are added on every create, so they do not pile up only because onExit invalidates
		// the view. Pre rows go first, so controls 0 to 3 are pre and 4 to 7 are post.
		for (int i = 0; i < 4; i++) {
			am.addRow(am.preRows);
		}
		for (int i = 0; i < 4; i++) {
			am.addRow(am.postRows);
		}

		am.applyRouting(am.routing);

		config.setSelection(pre);
	}

	@Override
	public final void onExit() {
		if (pre != null) {
			pre.invalidate();
		}
	}
}
