/*
 * Edits a button control. The output mode header and MIDI mapping panel sit on top, with a range
 * selector for the value sent when on and an option selector for the button mode below them. Both
 * selectors are bound once in the constructor to two ObservableValues. setControl loads the
 * control's outputValue and buttonMode into those values, and invalidate writes them back.
 */
package lorviDex.editor;

import lorviDex.control4.ButtonControl;
import lorviDex.control4.Control;
import lorviDex.midisettings.MidiMappingPanel;
import lorviDex.midisettings.OutputModePanel;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ObservableValue;
import lorviDex.selector.OptionSelector;
import lorviDex.selector.RangeSelector;
import lorviDex.text2.Label;

public final class OutputEditor extends ModuleBase {
    private final OutputModePanel header = new OutputModePanel(owner);
    private final MidiMappingPanel slider = new MidiMappingPanel(owner);
    private final Label onValueField = new Label(owner, "Output \"on\" value");
    private final RangeSelector onValueSlider;
    /**
     * Holds the control from the last accepted setControl; invalidate writes into it, so one must
     * be set first.
     */
    private ButtonControl output;
    private final ObservableValue onValueState;
    private final Label modeField;
    private final OptionSelector modeSelector;
    private final ObservableValue modeState;

    public OutputEditor(GameRoot root) {
        super(root);

        // The on value may range from 0 to 127, and its observable starts at 0; the mode
        // observable also starts at index 0.
        this.onValueSlider = new RangeSelector(this.owner, "Output \"on\" value", 0, 127);
        this.onValueState = ObservableValue.of(0);
        this.modeField = new Label(this.owner, "Mode");
        this.modeSelector = new OptionSelector(this.owner);
        this.modeState = ObservableValue.of(0);
        this.addChild(this.modeField);
        this.addChild(this.header);
        this.addChild(this.slider);
        this.addChild(this.onValueSlider);
        this.addChild(this.onValueField);
        this.addChild(this.modeSelector);
        this.onValueSlider.bindSource(this.onValueState);
        // Both selectors stay bound to these observables, so setControl only has to replace the
        // values they hold.
        this.modeSelector.bind(this.modeState, ButtonControl.MODE_NAMES);
    }

    @Override
    public final void setControl(Control control) {
        if (!(control instanceof ButtonControl)) return;
        this.output = (ButtonControl) control;
        this.onValueState.setValue(this.output.outputValue, this);
        this.header.setControl(control);
        this.slider.setControl(this.output);
        this.modeState.setValue(this.output.buttonMode, this);
    }

    @Override
    public final void invalidate() {
        // The casts expect both observables to hold Integers.
        this.output.outputValue = (Integer) this.onValueState.getValue();
        this.output.buttonMode = (Integer) this.modeState.getValue();

        super.invalidate();
    }

    @Override
    public final void layout() {
        float innerGap = Dimens.itemHeight * 0.8F;
        float sectionGap = Dimens.spacing;
        float wide = Dimens.columnWidth;
        float fieldHeight = Dimens.labelHeight;
        this.header.setBounds(this.x, this.y, this.width, innerGap);
        float sliderTop = this.y + (2.0F * sectionGap + innerGap);
        this.slider.setBounds(this.x, sliderTop, this.width, innerGap * 3.3F);
        float valueTop = sliderTop + (this.slider.height + sectionGap);
        this.onValueField.setBounds(this.x, valueTop, wide, fieldHeight);
        float valueSliderTop = valueTop + fieldHeight;
        this.onValueSlider.setBounds(this.x, valueSliderTop, wide, innerGap);
        float columnX = this.x + (sectionGap + wide);
        // valueSliderTop minus fieldHeight equals valueTop, so the mode label shares the on value
        // label's row, one column (spacing plus columnWidth) to the right.
        this.modeField.setBounds(columnX, valueSliderTop - fieldHeight, wide, fieldHeight);
        this.modeSelector.setBounds(columnX, valueSliderTop, wide, innerGap);
    }
}
