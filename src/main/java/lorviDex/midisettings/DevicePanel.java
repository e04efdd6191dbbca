/*
 * Lets the user pick one input port and one output port for a Device from the ports a
 * DeviceManager knows about. bind builds the two endpoint lists, ties each selector to an index
 * observable and points both selections at the device's current ports, then subscribes to the
 * manager so that added or removed ports update the lists. saveSnapshot turns the chosen indices
 * back into endpoint keys on the device, and invalidate unsubscribes. Both read state that bind
 * sets, so bind must run first.
 */
package lorviDex.midisettings;

import lorviDex.widget.HighlightWidget;
import lorviDex.devices.DeviceListener;
import lorviDex.devices.DeviceManager;
import lorviDex.ports.EndpointList;
import lorviDex.text2.Label;
import lorviDex.midi.ControlSender;
import lorviDex.midi.Device;
import lorviDex.midi.Forwarder;
import lorviDex.observable.ObservableValue;
import lorviDex.selector.OptionSelector;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

public final class DevicePanel extends GroupPanel implements DeviceListener {
    private final Label inputLabel = new Label(this.owner, "Input:");
    private final Label outputLabel = new Label(this.owner, "Output:");
    private final OptionSelector inputField = new OptionSelector(this.owner, "Input device");
    private final OptionSelector outputField = new OptionSelector(this.owner, "Output device");
    private final HighlightWidget background = new HighlightWidget(this.owner);
    /**
     * Holds an index into inputs, not an endpoint; outputSelection does the same for outputs.
     */
    public final ObservableValue inputSelection;
    public final ObservableValue outputSelection;
    public EndpointList inputs;
    public EndpointList outputs;
    public Device device;
    private DeviceManager deviceSource;

    public DevicePanel(GameRoot gameRoot) {
        super(gameRoot);
        this.inputSelection = ObservableValue.of(0);
        this.outputSelection = ObservableValue.of(0);
        this.addChild(this.background);
        this.addChild(this.inputLabel);
        this.addChild(this.outputLabel);
        this.addChild(this.inputField);
        this.addChild(this.outputField);
    }

    /**
     * The order matters: the lists must exist before the selectors bind their names and before the
     * refresh calls look endpoints up in them.
     */
    public final void bind(Device sourceDevice, DeviceManager deviceManager) {
        this.deviceSource = deviceManager;
        this.device = sourceDevice;
        this.inputs = deviceManager.buildInputList();
        this.outputs = deviceManager.buildOutputList();
        String[] inputNames = this.inputs.getNames();
        String[] outputNames = this.outputs.getNames();
        this.inputField.bind(this.inputSelection, inputNames);
        this.outputField.bind(this.outputSelection, outputNames);
        this.refreshInputSelection();
        this.refreshOutputSelection();
        // Registered last, so port changes can only arrive once the lists and selections are in
        // place.
        deviceManager.addListener(this);
    }

    /**
     * Gives the device the selected input and output, by key, and attaches them.
     */
    public final void saveSnapshot() {
        // An empty list has no valid index, so the device keeps its previous name for that side.
        if (!this.inputs.isEmpty()) {
            this.device.setInputName(((Forwarder) this.inputs.get((Integer) this.inputSelection.getValue())).key);
        }
        if (!this.outputs.isEmpty()) {
            this.device.setOutputName(((ControlSender) this.outputs.get((Integer) this.outputSelection.getValue())).key);
        }
        // Runs even when one or both lists are empty.
        this.device.addPorts(this.inputs, this.outputs);
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // Uses deviceSource, which only bind sets.
        this.deviceSource.listeners.remove(this);
    }

    @Override
    public final void layout() {
        float spacing = Dimens.spacing;
        float rowHeight = this.height - 2.0F * spacing;
        this.background.place(this.x, this.y, this.width, this.height);
        float left = this.x + spacing;
        float top = this.y + spacing;
        float labelWidth = Dimens.itemWidth;
        // Two labels, two fields and six spacings fill the width. For example, width 600, label
        // 100 and spacing 10 give fields of 0.5 * (600 - 200 - 60) = 170. The placed items then
        // take 5 spacings and leave one spacing as the right margin, matching the left margin.
        float fieldWidth = 0.5F * (this.width - 2.0F * labelWidth - 6.0F * spacing);
        this.inputLabel.place(left, top, labelWidth, rowHeight);
        left += spacing + labelWidth;
        this.inputField.place(left, top, fieldWidth, rowHeight);
        // The double spacing separates the input pair from the output pair.
        left += spacing + spacing + fieldWidth;
        this.outputLabel.place(left, top, labelWidth, rowHeight);
        left += spacing + labelWidth;
        this.outputField.place(left, top, fieldWidth, rowHeight);
    }

    private void refreshInputSelection() {
        Forwarder input = this.device.input;
        int index = this.inputs.indexOfEndpoint(input);
        // A port the list does not contain falls back to index 0 with a null source. A found port
        // is set with this panel as the source.
        if (index == -1) {
            this.inputSelection.setValue(0, null);
        } else {
            this.inputSelection.setValue(index, this);
        }

    }

    private void refreshOutputSelection() {
        ControlSender output = this.device.output;
        int index = this.outputs.indexOfEndpoint(output);
        if (index == -1) {
            this.outputSelection.setValue(0, null);
        } else {
            this.outputSelection.setValue(index, this);
        }

    }

    @Override
    public final void onOutputAdded(ControlSender sender) {
        // Adding or removing an endpoint can shift indices, so the selection is looked up again by
        // endpoint. For example, an output at index 3 moves to index 2 when the entry at index 1
        // is removed.
        this.outputs.add(sender);
        this.refreshOutputSelection();
    }

    @Override
    public final void onInputAdded(Forwarder forwarder) {
        this.inputs.add(forwarder);
        this.refreshInputSelection();
    }

    @Override
    public final void onInputRemoved(Forwarder forwarder) {
        // If the removed port was the selected one, the refresh falls back to index 0.
        this.inputs.removeEndpoint(forwarder);
        this.refreshInputSelection();
    }

    @Override
    public final void onOutputRemoved(ControlSender controlSender) {
        this.outputs.removeEndpoint(controlSender);
        this.refreshOutputSelection();
    }
}
