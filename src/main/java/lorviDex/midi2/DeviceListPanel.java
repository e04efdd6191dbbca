/*
 * Shows the devices of a DeviceManager in a list under a New device button. The button and list
 * clicks go to one ClickListener, with the button sending -1, and selections go to an
 * IndexListener. loadDevices only appends names, so refreshing means invalidate and then
 * loadDevices, as DeviceScreen does.
 */
package lorviDex.midi2;

import lorviDex.devices.DeviceManager;
import lorviDex.listeners.ClickListener;
import lorviDex.midi.Device;
import lorviDex.panel.SelectList;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.List;

/**
 * Panel with list of devices. It allows adding a new
 * device or selection of an existing one to edit.
 */
final class DeviceListPanel extends GroupPanel {
	private final Label devicesLabel;
	private final SelectList deviceList;
	private final IntButton newDeviceButton;

	DeviceListPanel(GameRoot keys, ClickListener onNew,
					IndexListener onSelect) {
		super(keys);
		this.devicesLabel = new Label(owner, "Devices");
		this.deviceList = new SelectList(owner);
		this.newDeviceButton = new IntButton(owner,"New device",
				-1);
		addChild(newDeviceButton);
		addChild(devicesLabel);
		addChild(deviceList);
		newDeviceButton.onClickListener = onNew;
		// The list shares the button's listener, so a click on a row arrives as its index while
		// the button arrives as -1.
		deviceList.clickListener = onNew;
		deviceList.changeListener = onSelect;
	}

	/**
	 * Appends to the current rows, so calling it twice without invalidate lists each device twice.
	 */
	public void loadDevices(DeviceManager devices) {
		for (Device d : (List<Device>) devices.devices) {
			deviceList.addItem(d.name);
		}
	}

	@Override
	public void invalidate() {
		super.invalidate();
		// Clearing here makes invalidate also empty the list, which loadDevices relies on.
		deviceList.clearItems();
	}

	@Override
	public void layout() {
		BarGroup group = new BarGroup(1);
		BorderLayout layout = new BorderLayout(Dimens.padding);
		layout.top = newDeviceButton;
		layout.center = deviceList;
		group.addBar(layout, 1);
		group.place(x, y, width, height);
	}
}
