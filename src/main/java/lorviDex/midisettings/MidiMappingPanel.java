/*
 * A form for one Control's MIDI mapping: event type, channel, two parameters, and which parameter
 * supplies the value. setControl loads the Control's fields into observables bound to the
 * selectors and registers the panel with the Control's hub so that it receives MIDI callbacks.
 * Event-type changes relabel and enable the parameter fields through applyEventType. The Learn
 * toggle flips a flag, and while that flag is set, some hub callbacks overwrite the form with
 * incoming channel and data values.
 */
package lorviDex.midisettings;

import lorviDex.widget.HighlightWidget;
import lorviDex.event.EventSink;
import lorviDex.text2.Label;
import lorviDex.control4.Control;
import lorviDex.midi.Device;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;
import lorviDex.selector.OptionSelector;
import lorviDex.selector.RangeSelector;
import lorviDex.text.NamedValue;
import lorviDex.toggle.ToggleButton;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * Edits one Control. setControl copies its fields into observables, invalidate writes them back,
 * and while learning, incoming events fill the form.
 */
public final class MidiMappingPanel extends GroupPanel implements ValueListener, EventSink, ClickListener {
    /**
     * These are the value-source options: index 0 picks Param A and index 1 picks Param B.
     */
    private static final String[] PARAM_LABELS = {"Param A", "Param B"};
    protected Control eventData;
    private Device midiInput;
    private final OptionSelector eventTypeField = new OptionSelector(owner, "Event type");
    private final ObservableValue eventTypeValue = ObservableValue.of(0);
    protected final OptionSelector channelField = new OptionSelector(owner, "Midi channel");
    private final Label channelSelect = new Label(owner, "Channel");
    private final ObservableValue channelValue = ObservableValue.of(0);
    /**
     * The range starts at -1 and tops out at 127 until applyEventType raises the maximum to 16383
     * for code 3.
     */
    private final RangeSelector paramAField = new RangeSelector(owner, "Param A", -1, 127);
    private final Label paramALabel = new Label(owner, "Param A");
    private final ObservableValue paramAValue = ObservableValue.of(0);
    private final RangeSelector paramBField = new RangeSelector(owner, "Param B", -1, 127);
    private final Label paramBLabel = new Label(owner, "Param B");
    private final ObservableValue paramBValue = ObservableValue.of(0);
    private final OptionSelector valueSourceField = new OptionSelector(owner, "Value source");
    private final Label valueSourceSelect = new Label(owner, "Value source");
    private final ObservableValue valueSourceValue = ObservableValue.of(0);
    private final ToggleButton valueCheck = new ToggleButton(owner, "Learn");
    private final HighlightWidget noteSelector = new HighlightWidget(owner);
    /**
     * Starts false and is flipped only by onClick.
     */
    private boolean learning = false;

    public MidiMappingPanel(GameRoot gameRoot) {
        super(gameRoot);
        this.channelField.setTitle("Channel");
        this.addChild(noteSelector);
        this.addChild(paramALabel);
        this.addChild(paramBLabel);
        this.addChild(channelSelect);
        this.addChild(eventTypeField);
        this.addChild(channelField);
        this.addChild(paramAField);
        this.addChild(paramBField);
        this.addChild(valueCheck);
        this.addChild(valueSourceField);
        this.addChild(valueSourceSelect);
    }

    /**
     * Values are set before the selectors bind, so each selector opens on the Control's stored
     * value.
     */
    public final void setControl(Control sourceControl) {
        this.eventData = sourceControl;
        this.midiInput = sourceControl.getHub();
        this.midiInput.addListener(this);
        this.valueCheck.onClickListener = this;
        this.channelValue.setValue(sourceControl.channel, this);
        this.paramAValue.setValue(sourceControl.paramA, this);
        this.paramBValue.setValue(sourceControl.paramB, this);
        this.eventTypeValue.setValue(sourceControl.eventType, this);
        this.valueSourceValue.setValue(sourceControl.valueSource, this);
        // Display order differs from code order: Note On/Off is stored as 4, and Note On through
        // Pitch as 0 to 3.
        this.eventTypeField.bind(this.eventTypeValue, new NamedValue[]{NamedValue.of("Note On/Off", 4), NamedValue.of("Note On", 0), NamedValue.of("Note Off", 1), NamedValue.of("CC", 2), NamedValue.of("Pitch", 3)});
        // Displayed channels 1 to 16 are stored as 0 to 15, and Any is stored as -1.
        this.channelField.bind(this.channelValue, new NamedValue[]{NamedValue.of("Any", -1), NamedValue.of("1", 0), NamedValue.of("2", 1), NamedValue.of("3", 2), NamedValue.of("4", 3), NamedValue.of("5", 4), NamedValue.of("6", 5), NamedValue.of("7", 6), NamedValue.of("8", 7), NamedValue.of("9", 8), NamedValue.of("10", 9), NamedValue.of("11", 10), NamedValue.of("12", 11), NamedValue.of("13", 12), NamedValue.of("14", 13), NamedValue.of("15", 14), NamedValue.of("16", 15)});
        this.paramAField.bindSource(this.paramAValue);
        this.paramBField.bindSource(this.paramBValue);
        this.valueSourceField.bind(this.valueSourceValue, PARAM_LABELS);
        // Added after the values are set, so loading does not call dataChanged; the explicit
        // applyEventType call below configures the fields once instead.
        this.eventTypeValue.addListener(this);
        this.applyEventType((Integer) this.eventTypeValue.getValue());
    }

    @Override
    public final void invalidate() {
        if (this.midiInput != null) {
            this.midiInput.removeListener(this);
        }
        // The event type is stored first so the pitch check below can see it.
        this.eventData.eventType = (Integer) this.eventTypeValue.getValue();
        // Pitch events carry no second parameter
        if (this.eventData.eventType == 3) {
            // Must happen before paramB is copied at the next step, so a Pitch mapping is saved
            // with param B at -1.
            this.paramBValue.setValue(-1, this);
        }

        this.eventData.channel = (Integer) this.channelValue.getValue();
        this.eventData.paramA = (Integer) this.paramAValue.getValue();
        this.eventData.paramB = (Integer) this.paramBValue.getValue();
        this.eventData.valueSource = (Integer) this.valueSourceValue.getValue();
        // Drops the panel's listener, so a later setControl does not register it a second time.
        this.eventTypeValue.clearListeners();
    }

    @Override
    public final void layout() {
        float spacing = Dimens.spacing;
        // Despite its name, this holds the running x position of the next column.
        float itemWidth = this.x + spacing;
        float itemY = this.y + spacing;
        // Three row units fit between the margins. For example, height 100 and spacing 5 give
        // itemHeight 30.
        float itemHeight = (this.height - spacing * 2.0F) / 3.0F;
        float totalWidth = this.width - 6.0F * spacing;
        float labelWidth = totalWidth / 5.0F;
        // The column width is a fifth of the width left after six spacings, capped at two item
        // widths. For example, width 1000 and spacing 5 give 970 / 5 = 194 before the cap.
        labelWidth = Math.min(2.0F * Dimens.itemWidth, labelWidth);
        // Controls in the first row sit half a unit down, leaving room for their captions above.
        // With the numbers above, this is y + 5 + 15 = y + 20.
        float labelYOffset = itemY + 0.5F * itemHeight;
        this.noteSelector.place(this.x, this.y, this.width, this.height);
        this.eventTypeField.place(itemWidth, labelYOffset, labelWidth, itemHeight);
        itemWidth += labelWidth + spacing;
        this.channelSelect.place(itemWidth, itemY, labelWidth, 0.5F * itemHeight);
        this.channelField.place(itemWidth, labelYOffset, labelWidth, itemHeight);
        itemWidth += labelWidth + spacing;
        this.paramALabel.place(itemWidth, itemY, labelWidth, 0.5F * itemHeight);
        this.paramAField.place(itemWidth, labelYOffset, labelWidth, itemHeight);
        itemWidth += labelWidth + spacing;
        this.paramBLabel.place(itemWidth, itemY, labelWidth, 0.5F * itemHeight);
        this.paramBField.place(itemWidth, labelYOffset, labelWidth, itemHeight);
        itemWidth += labelWidth + spacing;
        this.valueCheck.place(itemWidth, labelYOffset, labelWidth, itemHeight);
        itemWidth = this.x + spacing;
        // The second row's caption goes 1.5 units below the first captions (y + 50 in the
        // example).
        itemY += itemHeight + 0.5F * itemHeight;
        this.valueSourceSelect.place(itemWidth, itemY, labelWidth, 0.5F * itemHeight);
        // The field lands at y + 65 and ends at y + 95, exactly one spacing above the bottom edge.
        itemY = labelYOffset + (itemHeight + 0.5F * itemHeight);
        this.valueSourceField.place(itemWidth, itemY, labelWidth, itemHeight);
    }

    @Override
    public final void dataChanged(Object eventType, Object contextSource, Object extraData) {
        this.applyEventType((Integer) eventType);
    }

    /**
     * Note codes (0, 1 and 4 for Note On/Off) and CC (2) re-enable param B after pitch disables it.
     */
    private void applyEventType(Integer eventType) {
        // Codes outside 0 to 4 leave the labels, limits and enabled states as they were.
        switch (eventType) {
            case 0:
            case 1:
            case 4:
                this.paramALabel.setText("Note");
                this.paramAField.setTitle("Note");
                this.paramAField.setMax(127);
                this.paramBLabel.setText("Velocity");
                this.paramBField.setTitle("Velocity");
                this.paramBField.setMax(127);
                this.paramBField.setEnabled(true);
                this.paramBLabel.setEnabled(true);
                return;
            case 2:
                this.paramALabel.setText("Function");
                this.paramAField.setTitle("Function");
                this.paramAField.setMax(127);
                this.paramBLabel.setText("Value");
                this.paramBField.setTitle("Value");
                this.paramBField.setMax(127);
                this.paramBField.setEnabled(true);
                this.paramBLabel.setEnabled(true);
                return;
            case 3:
                // Param B keeps its previous caption; it is only disabled. 16383 is the top of the
                // 14-bit MIDI pitch-bend range.
                this.paramALabel.setText("Pitch");
                this.paramAField.setTitle("Pitch");
                this.paramAField.setMax(16383);
                this.paramBField.setEnabled(false);
                this.paramBLabel.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public final void receiveChannelEvent(int time, int channel, int data1) {
    }

    @Override
    public final void receiveParamEvent(int time, int channel, int data1, int data2) {
    }

    @Override
    public final void receiveExtendedEvent(int time, int channel, int data1, int data2, int data3) {
    }

    @Override
    public final void receiveSysex(int time, byte[] sysexData) {
    }

    @Override
    public final void receiveShortEvent(int status, int data) {
    }

    @Override
    public final void sendTimedParamEvent(int time, int data1, int data2, int data3) {
        // The time is passed through; data1, data2 and data3 become the channel, function and
        // value.
        this.sendControlChange(time, data1, data2, data3);
    }

    @Override
    public final void sendTimedEvent(int time, int channel, int data1) {
        // Fills event type, channel and param A, and sets the value source to index 0. Param B is
        // left as it was.
        if (this.learning) {
            this.eventTypeValue.setValue(3, this);
            this.channelValue.setValue(channel, this);
            this.paramAValue.setValue(data1, this);
            this.valueSourceValue.setValue(0, this);
        }
    }

    @Override
    public final void sendChannelEvent(int time, int channel, int data1) {
    }

    @Override
    public final void sendExtendedEvent(int time, int channel, int data1, int data2, int data3) {
    }

    @Override
    public final void sendControlChange(int time, int channel, int function, int value) {
        // Overwrites all four mapping fields from the incoming message, but only while Learn is
        // on.
        if (this.learning) {
            this.eventTypeValue.setValue(4, this);
            this.channelValue.setValue(channel, this);
            this.paramAValue.setValue(function, this);
            this.paramBValue.setValue(value, this);
        }

    }

    @Override
    public final void sendParamEvent(int time, int channel, int data1, int data2) {
    }

    @Override
    public final void sendProgramChange(int time, int channel, int program, int value) {
    }

    @Override
    public final void sendPitchBend(int time, int channel, int data1, int data2) {
        // Overwrites all four mapping fields from the incoming message, but only while Learn is
        // on.
        if (this.learning) {
            this.eventTypeValue.setValue(2, this);
            this.channelValue.setValue(channel, this);
            this.paramAValue.setValue(data1, this);
            this.paramBValue.setValue(data2, this);
        }

    }

    @Override
    public final void sendSysex(int time, byte[] sysexData) {
    }

    @Override
    public final void touchDragged(float deltaX, float deltaY) {
    }

    @Override
    public final void touchUp(float pointerX, float pointerY, int pointerId) {
    }

    @Override
    public final boolean touchDown(float deltaX, float deltaY, int direction) {
        return false;
    }

    @Override
    public final void onClick(int pointerId) {
        // Each click flips learning, and the button's checked state is kept equal to the flag.
        this.learning ^= true;
        this.valueCheck.setChecked(this.learning);
    }
}
