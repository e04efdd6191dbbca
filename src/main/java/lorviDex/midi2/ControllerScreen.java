/*
 * Shows the controllers of one MIDI device and the actions bound to each one. The selection is
 * held in the observable selectedIndex, which this screen, the list panel and the listener classes
 * read and write; SelectedIndexListener refreshes the action list on every change. The editing
 * value, set by the Find controller toggle, makes each controller report its changes back through
 * changed, which then selects that controller. onLeave and onEvent save and restore the selection
 * and the device index.
 */
package lorviDex.midi2;

import lorviDex.actions2.ActionScreen;
import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.control4.Control;
import lorviDex.control4.ControlGroup;
import lorviDex.control4.ControlListener;
import lorviDex.devices.DeviceManager;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.ClickListener;
import lorviDex.menu2.MenuEntry;
import lorviDex.midi.Device;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.panels.MessageDialog;

import java.util.List;

public final class ControllerScreen extends Activity2
		implements ValueListener, ControlListener, ClickListener {
	private DeviceManager devices;
	ControlGroup controllers;
	ControllerListPanel controllerList;
	/**
	 * Shared with the panel binding and every listener class; it holds an Integer index into
	 * controllers.controls.
	 */
	final Value selectedIndex =
			ObservableValue.of(0);
	private final Value editing = ObservableValue.of(false);
	int deviceIndex;

	public ControllerScreen(GameEngine config, int deviceIdx) {
		super(config, 36);
		deviceIndex = deviceIdx;
		// Registered in the constructor, so every later change of the selection refreshes the
		// action list.
		selectedIndex.addListener(new SelectedIndexListener(this));
		editing.addListener(this);
	}

	@Override
	public void onEvent(ConfigMap in) {
		super.onEvent(in);
		// The null source makes SelectedIndexListener skip the refresh; onCreate's notifyListeners
		// refreshes the list afterwards.
		selectedIndex.setValue(in.getInt("selCntrl", (Integer) selectedIndex.getValue()), null);
		deviceIndex = in.getInt("devIdx", deviceIndex);
	}

	@Override
	public void onCreate() {
		devices = display.engine;
		Device device = devices.getDevice(deviceIndex);
		config.logInfo(device.name);
		config.logDebug("Midi Controllers");

		controllers = device.deviceData;

		// Built once and reused across onCreate calls; setControllers then reloads its names.
		if (controllerList == null) controllerList =
				new ControllerListPanel(config, selectedIndex, this,
						new ControllerSelectListener(this),
						new ControllerItemLongClickListener(this),
						new AddControllerListener(this), editing);
		controllerList.setControllers(controllers);
		// Forces SelectedIndexListener to show the actions of the current selection even when the
		// value did not change.
		selectedIndex.notifyListeners(this);
		config.setSelection(controllerList);

	}

	@Override
	public void onExit() {
		if (controllerList != null) controllerList.invalidate();
		// Leaving the screen always turns find mode off, so controllers stop calling back into it.
		setEditMode(Boolean.FALSE);
	}

	@Override
	public void onLeave(ConfigMap out) {
		out.putInt("selCntrl", (Integer) selectedIndex.getValue());
		out.putInt("devIdx", deviceIndex);
	}

	@Override
	public void onMessage(MenuEntry menu) {
		menu.addChild(17, "Reset", -1, 2);
	}

	/**
	 * Reset all controllers
	 */
	private void resetControllers(int ignore) {
		Device device = devices.getDevice(deviceIndex);
		ControlGroup controls = device.deviceData;
		// After a removal, i is stepped back so that the item moved into slot i is checked too.
		for (int i = 0; i < controls.controls.size(); i++) {
			Control control = controls.controls.get(i);
			// remove unnamed controllers
			if (control.getName() == null) {
				controls.removeAt(i--);
			}
		}
		// clear all bindings
		for (Control control : controls.controls) {
			control.clearBindings();
		}
		// Exiting and creating again rebuilds the lists from the changed group.
		onExit();
		onCreate();
	}

	@Override
	public void onClick(final int optionId) {
		// Reached by clicking an action; optionId is that action's index in the selected
		// controller.
		int index = (Integer) selectedIndex.getValue();
		Control control = controllers.getControl(index);
		context.switchActivity(new ActionScreen(context,
				controllers.name, index, optionId, control.getType()), false);
	}

	@Override
	public void dataChanged(Object editing, Object nu, Object nv) {
		setEditMode((Boolean) editing);
	}

	private void setEditMode(Boolean editMode) {
		// In edit mode every controller reports to this screen; otherwise its listener is cleared.
		ControlListener listener = editMode ? this : null;
		for (Control controller : controllers.controls) {
			controller.listener = listener;
		}
	}

	@Override
	public void changed(Control controller) {
		// select current controller
		List<Control> controls = controllers.controls;
		// The controller's index is found with equals, and only the first match is selected.
		for (int i = 0; i < controls.size(); i++) {
			if (controls.get(i).equals(controller)) {
				selectedIndex.setValue(i, this);
				break;
			}
		}
	}

	@Override
	public boolean canHandle(int id) {
		if (id == 17) {
			MessageDialog dialog = new MessageDialog(config);
			dialog.setTitle("Remove all definitions?");
			dialog.setMessage("Do you want to remove all existing definitions from this device?");
			dialog.addOkButton("Yes", this::resetControllers);
			dialog.addCancelButton("No", null);
			dialog.show();
			return true;
		}
		return false;
	}
}
