package lorviDex.midi2;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.ClickListener;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.midi.Device;
import lorviDex.listeners.IndexListener;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.SelectionPanel;
import lorviDex.settings3.SettingsScreen;

/**
 * Assign midi devices to the app
 */
public final class DeviceScreen extends Activity2
		implements ClickListener, IndexListener {
	private DeviceListPanel deviceList;

	public DeviceScreen(GameEngine config) {
		super(config, 42);
	}

	@Override
	public void onMessage(MenuEntry menu) {
		menu.addChild(10, "Save/Load",
				9, 0);
	}

	@Override
	public void onCreate() {
		// Without a midi engine no devices can be listed, so the screen logs a notice and calls
		// context.goBack() instead.
		if (display.engine == null) {
			String text = "Midi deactivated - Activate in app setup first.";
			LogFacade.log(text, 1);
			context.goBack();
			return;
		}
		config.logInfo("Midi");
		config.logDebug("Devices");

		// Created once and reused on later onCreate calls.
		if (deviceList == null) {
			/* lazy create */
			deviceList = new DeviceListPanel(config,
					this, this);
		}

		refreshDevices();
		config.setSelection(deviceList);
	}

	@Override
	public void onExit() {
		if (deviceList != null) deviceList.invalidate();
	}

	@Override
	public boolean canHandle(int id) {
		if (id == 10) {
			SettingsScreen setup = (SettingsScreen) context.getActivityAt(
					18);
			context.switchActivity(setup, false);
			return true;
		}
		return false;
	}

	@Override
	public void onClick(int button) {
		// -1 is the "New device" button id; other values are device rows, since list clicks share
		// this listener.
		if (button == -1) {
			// The new device joins the devices on Apply, once its name passed the check.
			DeviceSetupPanel panel = new DeviceSetupPanel(config);
			panel.loadDevice(new Device(), display.engine);
			// Reload the list when the setup panel closes so the new device shows up.
			panel.closeListener = this::refreshDevices;
			panel.show();
		} else {
			// open the controllers of the device
			ControllerScreen activity = new ControllerScreen(context, button);
			// switch to editor mode
			context.switchActivity(activity, false);
		}
	}

	@Override
	public void onIndex(int index) {
		// Change events on a row open the Edit/Delete options for that device.
		Device device = display.engine.getDevice(index);
		// show the device options
		SelectionPanel panel = new SelectionPanel(config,
				"Device " + device.name, new String[]{"Edit", "Delete"},
				sel -> onDeviceAction(device, sel)
		);
		panel.show();
	}

	private void onDeviceAction(Device device, int sel) {
		if (sel == 0) {
			// edit device
			DeviceSetupPanel panel = new DeviceSetupPanel(config);
			panel.loadDevice(device, display.engine);
			// show panel
			panel.show();
		} else if (sel == 1) {
			// Delete
			MessageDialog layout = new MessageDialog(config);
			layout.setTitle("Delete device " + device.name + "?");
			layout.setMessage("Are you sure?");
			// The device is removed only after the user confirms.
			layout.addOkButton("Yes", sel1 ->
					deleteDevice(device, sel1));
			layout.addCancelButton("No", null);
			layout.show();
		}
	}

	private void deleteDevice(Device device, int sel1) {
		display.engine.removeDevice(device);
		refreshDevices();
	}

	private void refreshDevices() {
		// invalidate clears the rows and loadDevices only appends, so this order keeps each device
		// listed once.
		deviceList.invalidate();
		deviceList.loadDevices(display.engine);
	}

}
