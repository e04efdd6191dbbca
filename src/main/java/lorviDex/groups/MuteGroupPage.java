package lorviDex.groups;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.engine.GameEngine;
import lorviDex.observable.Value;

public final class MuteGroupPage extends Activity2 {
	public int groupIndex;
	
	public MuteGroupPage(GameEngine engine) {
		super(engine, 27);
		config.logInfo("Mutegroup Setup");
	}
	
	@Override
	public final void onEvent(ConfigMap toSave) {
		groupIndex = toSave.getInt("groupID", groupIndex);
	}
	
	@Override
	public final void onCreate() {
		// update observables
		group = display.mixer.effects[groupIndex].second;
		
		// The subtitle is 1-based: groupIndex 0 shows "Mutegroup 1".
		config.logDebug("Mutegroup "+(groupIndex + 1));

		// A new view is built on every create. onExit invalidates the old view but keeps the
		// reference until it is replaced here.
		view = new MuteGroupControls(config, groupIndex, group);
		config.setSelection(view);
	}
	
	private MuteGroupControls view;
	private Value group;
	
	@Override
	public final void onExit() {
		MuteGroupControls view = this.view;
		if (view != null) view.invalidate();
	}

	@Override
	public final void onLeave(ConfigMap toSave) {
		toSave.putInt("groupID", groupIndex);
	}
}
