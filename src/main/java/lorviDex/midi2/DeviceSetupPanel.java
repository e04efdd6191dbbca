/*
 * Edits a device's name, ports and protocol in a panel, and writes the changes to the device only
 * when Apply is pressed. loadDevice must be called before show, since it binds the port selector,
 * the name value and the protocol picker to the device and its manager. On Apply the name is
 * checked, the device is added to the manager if it is not already there, the ports are saved, and
 * the protocol mode is set.
 */
package lorviDex.midi2;

import lorviDex.devices.DeviceManager;
import lorviDex.fields.IpInputField;
import lorviDex.listeners.ClickListener;
import lorviDex.log2.LogFacade;
import lorviDex.midi.Device;
import lorviDex.midisettings.DevicePanel;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.selector.OptionSelector;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;
import lorviDex.listeners.Dimens;
import lorviDex.text.NamedValue;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.ui.GameRoot;
import lorviDex.panels.BasePanel;

/**
 * Panel to edit a midi device: its name, ports and protocol.
 */
final class DeviceSetupPanel extends BasePanel
		implements ClickListener {
	private Device device;
	private DeviceManager devices;
	private final DevicePanel portSelector;
	private final Label nameField;
	private final IpInputField nameInput;
	private final Value nameValue;
	private final IntButton applyButton;
	private final Label protocolField;
	private final Value protocolValue;
	private final OptionSelector protocolPicker;

	public DeviceSetupPanel(GameRoot keys) {
		super(keys);
		portSelector = new DevicePanel(owner);
		nameField = new Label(owner, "Name:", 1);
		nameInput = new IpInputField(owner, "Device name");
		// The name field edits this value and not the device itself, so changes are lost unless
		// Apply is pressed.
		nameValue = ObservableValue.of("");
		applyButton = new IntButton(owner, "Apply",
				0);
		protocolField = new Label(owner,
				"Protocol:", 1);
		protocolValue = ObservableValue.of(0);
		protocolPicker = new OptionSelector(owner,
				"Midi Protocol");

		setTitle("Device Setup");
		nameInput.bindItem(nameValue);
		applyButton.onClickListener = this;

		addChild(applyButton);
		addChild(nameField);
		addChild(nameInput);
		addChild(portSelector);
		addChild(protocolField);
		addChild(protocolPicker);

	}

	public void loadDevice(Device device,
	DeviceManager devices) {
		this.device = device;
		this.devices = devices;
		portSelector.bind(device, devices);
		nameValue.setValue(device.name, null);
		// The picker's choices are indexed 0 for General Midi and 1 for HUI, and onClick reads
		// protocolValue back on that scale.
		protocolValue.setValue(device.strategy.getChannelCount(), this);
		protocolPicker.bind(protocolValue, new NamedValue[]{NamedValue.of("General Midi"),
				NamedValue.of("HUI")});
	}

	@Override
	public float heightFor(float width) {
		// The panel is never taller than it is wide: for example, with a rowHeight of 40 and a
		// width of 150, 4.5 rows give 180, so 150 is used.
		return Math.min(Dimens.rowHeight * 4.5f, width);
	}

	@Override
	public void layoutChildren(float x, float y, float width, float height) {
		BorderLayout group = new BorderLayout(Dimens.padding);

		// rows for the name and the protocol
		LinearLayout vertical = new VerticalLayout(
				0, Dimens.padding);
		vertical.crossMode = 1;

		// add name label and input
		BorderLayout box = new BorderLayout(0);
		box.left = nameField;
		box.center = nameInput;
		// Each row takes the preferred height of its control, so the label does not stretch the
		// row.
		box.setPreferredHeight(nameInput.getPreferredSize().y);
		vertical.addChild(box);

		// add protocol selection
		box = new BorderLayout(0);
		box.left = protocolField;
		box.center = protocolPicker;
		box.setPreferredHeight(protocolPicker.getPreferredSize().y);
		vertical.addChild(box);

		// The two rows sit at the top, the port selector fills the middle, and the Apply button
		// keeps its own size at the bottom.
		group.top = vertical.prepare();
		group.center = portSelector;
		group.bottom = new FitWrapper(applyButton);
		group.place(x, y, width, height);
	}

	@Override
	public void onClick(int buttonId) {
		// Names made only of blanks, such as "   ", fail this check too, and the panel stays open.
		if (((String) nameValue.getValue()).trim().isEmpty()) {
			LogFacade.log("Name can't be empty",
					0);
			return;
		}
		// A new device is created only now.
		if (!devices.devices.contains(device)) devices.addDevice(device);
		device.name = (String) nameValue.getValue();
		portSelector.saveSnapshot();

		// update the protocol
		if ((Integer) protocolValue.getValue() == 0) {
			device.setMode(0);
		} else {
			device.setMode(1);
			device.strategy.buildLayout(resources);
		}
		close();
	}
}
