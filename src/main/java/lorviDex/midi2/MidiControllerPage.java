/*
 * Edits one controller of a MIDI device's control bank. Each create looks up the bank by device
 * index and the control by controller index, then picks an editor by the control's type and
 * selects it. Back is intercepted when another control in the bank has the same name. A dialog
 * then asks for confirmation, and its Yes button sets a flag and goes back again, which the flag
 * now lets through. The menu gets a New Action entry that opens an action screen for this
 * controller.
 */
package lorviDex.midi2;

import lorviDex.actions2.ActionScreen;
import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.control4.ButtonControl;
import lorviDex.control4.Control;
import lorviDex.control4.ControlGroup;
import lorviDex.control4.FaderControl;
import lorviDex.control4.RotaryControl;
import lorviDex.control5.ToggleButton;
import lorviDex.editor.ChannelEditor;
import lorviDex.editor.ModuleBase;
import lorviDex.editor.MultiplierEditor;
import lorviDex.editor.OutputEditor;
import lorviDex.engine.GameEngine;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.panels.MessageDialog;
import lorviDex.selector2.ModeSelector;
import lorviDex.ui.GameRoot;

// displays editor for Midi controller configuration
public final class MidiControllerPage extends Activity2 {
	private ControlGroup controllerBank;
	private Control controller;
	private ModuleBase editor;
	/**
	 * Set by the dialog's Yes button. Once it is true, onBack skips the name check for this page
	 * instance.
	 */
	private boolean confirmed = false;
	
	private int controllerIndex;
	private int deviceIndex;

	public MidiControllerPage(GameEngine engine, int deviceId, int controllerId) {
		super(engine, 37);
		
		this.controllerIndex = controllerId;
		this.deviceIndex = deviceId;
	}
	
	@Override
	public final boolean onBack() {
		// Returning true keeps the page open while the dialog is shown; returning false lets back
		// go ahead.
		if (confirmed || controller == null) return false;
		ControlGroup bank = controllerBank;
		Control current = controller;
		
		// checks whether another controller of the bank already uses this name
		boolean hasName = false;
		for (Object entry : bank.controls) {
			Control other = (Control) entry;
			// Checking identity skips the controller itself. Names are compared with equals, so a
			// name that differs only in case counts as different.
			if (other != current && other.name.equals((current.name))) { hasName = true; break; }
		}
		
		if (hasName) {
			MessageDialog dl = new MessageDialog(config);
			dl.setTitle("Warning");
			dl.setMessage("Controller name is already in use!\nContinue?");
			dl.addOkButton ("Yes", this::confirmOverwrite);
			dl.addCancelButton("No", null);
			dl.show();
			return true;
		}	
			
		return false;
	}
	
	private void confirmOverwrite(int index) {
		// The flag must be set before back is called again, so the next onBack returns false at
		// once.
		confirmed = true;
		context.back();
	}

	@Override
	public final void onEvent(ConfigMap saved) {
		this.controllerIndex = saved.getInt("controllerIndex", controllerIndex);
	}

	@Override
	public final void onCreate() {
		config.logInfo("Midi Controller");

		ControlGroup bank = display.engine.getDevice(deviceIndex).deviceData;
		controllerBank = bank;
		Control control = bank.getControl(controllerIndex);
		controller = control;
			
		// With no control at this index, no editor is built and goBack is called instead.
		if (control == null) { 
			LogFacade.log("Unknown controller: "+controllerIndex, 0);
			context.goBack(); return;
		}
		
		config.logDebug("Edit "+control.name);
		ModuleBase e;
		GameRoot root2 = config;
		// The first matching type picks the editor: toggle buttons get a mode selector, faders a
		// channel editor, rotaries a multiplier editor and buttons an output editor.
		editor = 
			e = 	control instanceof ToggleButton? new ModeSelector(root2)
				:	control instanceof FaderControl? new ChannelEditor(root2)
				:	control instanceof RotaryControl? new MultiplierEditor(root2)
				:	control instanceof ButtonControl? new OutputEditor(root2)
				: 	null;
		
		e.setControl(controller);
		config.setSelection(editor);
	}
	
	@Override
	public final void onExit() {
		if (editor != null) editor.invalidate();
	}

	@Override
	public final void onLeave(ConfigMap toSave) {
		toSave.putInt("controllerIndex", controllerIndex);
	}
	
	@Override
	public final boolean canHandle(int action) {
		// 13 is the "New Action" menu command
		if (action == 13) {
			ControlGroup bank = controllerBank;
			// The control is looked up again by index, and its type is passed to the action screen
			// along with the bank name.
			Control control = bank.getControl(controllerIndex);
			
			boolean advanced = false;
			GameEngine ctx = context;
			Activity2 next = new ActionScreen(ctx, bank.name, controllerIndex, -1, control.getType());
			ctx.switchActivity(next, advanced);
			return true;
		} return false;
	}
	
	@Override
	public final void onMessage(MenuEntry ml) {
		// Command 13 is the one that canHandle answers by opening the action screen.
		ml.addChild(13, "New Action", 19, 0);
	}
}
