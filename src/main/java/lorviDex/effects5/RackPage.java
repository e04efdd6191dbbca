/*
 * Shows the editor for one effect rack slot. rackIndex and fxPage can be set directly or restored
 * in onEvent, and onLeave saves them. loadRack reads the slot from the mixer's automation, builds
 * an editor from the task factory, or a StepGrid when the factory returns none, and selects it.
 * While the page is shown it listens to the slot's controller and reloads the rack on each change.
 */
package lorviDex.effects5;

import lorviDex.activity.Activity2;
import lorviDex.channels.Parameter;
import lorviDex.config.ConfigMap;
import lorviDex.engine.GameEngine;
import lorviDex.grid.LayoutBase;
import lorviDex.grid.StepGrid;
import lorviDex.log2.LogFacade;
import lorviDex.observable.ValueListener;
import lorviDex.peak.ControlState;
import lorviDex.option.Listener;
import lorviDex.ui.GameRoot;

public class RackPage  extends Activity2 implements ValueListener, Listener {
	protected LayoutBase editor;
	
	/** index of the shown effect rack slot */
	protected int rackIndex;
	
	/** previously selected FX page */
	protected int fxPage = 0;
	
	/** Mixer automation information */
	protected Parameter rack;

	public RackPage(GameEngine engine) {
		super(engine, 26);
	}
	
	/** sets the FX page to show */ 
	public final void setFxPage(int index) {
		this.fxPage = index; 
	}

	public final void setRackIndex(int index) {
		rackIndex = index;
	}
	
	@Override
	public final void onEvent(ConfigMap toSave) {
		rackIndex = toSave.getInt("rackIndex", rackIndex);
		fxPage = toSave.getInt("fxPage", fxPage);
	}
	
	@Override
	public void onCreate() {
		ControlState controls = display.mixer.getEngine().getControlState();
		controls.stopMeters();
		controls.requestStart();
		loadRack();
		if (rack == null) return;
		// The listener added here is removed in onExit, so create and exit must pair.
		rack.controller.addListener(this);
	}
	
	@Override
	public final void onExit() {
		if (rack != null) rack.controller.removeListener(this);
		closeEditor();
	}
	
	protected final void loadRack() {
		Parameter param = display.mixer.automation.slots[rackIndex];
		rack = param;
		// A slot without options still sets rack but builds no editor, and leaves the editor field
		// unchanged.
		if (param.options == null) return;

		// The old editor is invalidated before it is replaced, since loadRack runs again on every
		// controller change.
		closeEditor();
		
		GameRoot root = config;
		editor = context.activityTable.getTaskFactory().createTask(param, root, display.settings);
		if (editor == null) {
			StepGrid grid = new StepGrid(root);
			editor = grid;
		}
		
		updateTitle();
		// The editor receives the slot parameter, its index and the FX page, so a restored fxPage
		// reaches it here.
		editor.update(param, rackIndex, fxPage);
		
		GameRoot config = this.config;
		config.setSelection(editor);
	}
	
	private void closeEditor() {
		if (editor != null) editor.invalidate();	
	}
	
	@Override
	public final void onLeave(ConfigMap toSave) {
		toSave.putInt("rackIndex", rackIndex);
		toSave.putInt("fxPage", fxPage);
	}

	protected void updateTitle() {
		// Titles count from 1, so rackIndex 0 is shown as Rack 1.
		config.logInfo("Rack " + (rackIndex + 1));
		config.logDebug(getRackName());
	}
	
	protected String getRackName() {
		return rack.label;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onName(String status) {
	}

	@Override
	public void onStop() {
		LogFacade.log("Timeout while copying FX", 0);
	}

	@Override
	public void dataChanged(Object observed, Object oldValue, Object newValue) {
		// Each controller change rebuilds the editor for the current rackIndex.
		loadRack();
		context.getSession();
	}

}
