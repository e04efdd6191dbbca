/*
 * Shows the effect rack overview. Each create stops the meters, requests start, builds a new rack
 * layout from the activity table and selects it, with this page as the layout's listener. A click
 * on a rack slot opens the rack page for that slot's effect, or logs a message when the slot has
 * no options.
 */
package lorviDex.effects5;

import lorviDex.activity.Activity2;
import lorviDex.channels.Parameter;
import lorviDex.engine.GameEngine;
import lorviDex.grid.ColumnLayout;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.log2.LogFacade;
import lorviDex.peak.ControlState;

public class EffectRackPage extends Activity2 implements
		ClickListener, IndexListener {

	public EffectRackPage(GameEngine engine) {
		super(engine, 25);
		config.logInfo("Effect Rack");
		config.logDebug("Overview");
	}

	private ColumnLayout layout;
	
	@Override
	public final void onCreate() {
		ControlState controls = display.mixer.getEngine().getControlState();
		controls.stopMeters();
		controls.requestStart();
		layout = context.activityTable.createEffect(config);
		layout.configure(this);
		config.setSelection(layout);
	}

	@Override
	public final void onExit() {
		if (layout != null) {
			layout.invalidate();
			layout = null;
		}
	}



	@Override
	public void onClick(int rackIndex) {
		Parameter param = display.mixer.automation.slots[rackIndex];
		context.activityTable.getTaskFactory();
		RackPage rp;
		// A slot with no options has no editor. Otherwise the shared rack page is fetched and
		// given the slot parameter's own index, not the clicked position.
		if (param.options == null) rp = null;
		else {
			rp = (RackPage) context.getActivityAt(26);
			rp.setRackIndex(param.index);
		}
		
		if (rp == null){
			LogFacade.log("Effect not implemented", 0);
			return;
		}
		
		context.switchActivity(rp, false);
	}

	@Override
	public final int defaultMode() {
		return 0;
	}

	@Override
	public final void onIndex(int vrIndex) {}

	@Override
	public final void onStateChanged() {
		// A state change rebuilds the layout by running exit and then create.
		onExit();
		onCreate();
	}

}
