/*
 * Edits a rotary control with the same output mode header and MIDI mapping panel as the fader
 * editor, plus three range selectors for multiplier, increment and decrement. Each selector edits
 * an ObservableValue, not the control itself. setControl copies the control's fields into those
 * values, and invalidate copies them back before the base invalidation. layout stacks the header
 * and mapping panel, then sets the three label and selector pairs side by side beneath them.
 */
package lorviDex.editor;

import lorviDex.control4.Control;
import lorviDex.control4.RotaryControl;
import lorviDex.midisettings.MidiMappingPanel;
import lorviDex.midisettings.OutputModePanel;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ObservableValue;
import lorviDex.selector.RangeSelector;
import lorviDex.text2.Label;

public final class MultiplierEditor extends ModuleBase {
    private final OutputModePanel header = new OutputModePanel(this.owner);
    private final MidiMappingPanel slider = new MidiMappingPanel(this.owner);
    /**
     * Set by setControl and written by invalidate, so a rotary control must have been supplied
     * before invalidate runs.
     */
    private RotaryControl state;
    private final ObservableValue multiplierState;
    private final Label multiplierField;
    private final RangeSelector multiplierSlider;
    private final ObservableValue incState;
    private final Label incField;
    private final RangeSelector incSlider;
    private final ObservableValue decState;
    private final Label decField;
    private final RangeSelector decSlider;

    public MultiplierEditor(GameRoot root) {
        super(root);
        // Each value starts at 1, the low end of its selector's range: 1 to 10 for the multiplier,
        // 1 to 127 for increment and decrement.
        this.multiplierState = ObservableValue.of(1);
        this.multiplierField = new Label(this.owner, "Multiplier");
        this.multiplierSlider = new RangeSelector(this.owner, "Multiplier", 1, 10);
        this.incState = ObservableValue.of(1);
        this.incField = new Label(this.owner, "Inc value");
        this.incSlider = new RangeSelector(this.owner, "Increment value", 1, 127);
        this.decState = ObservableValue.of(1);
        this.decField = new Label(this.owner, "Dec value");
        this.decSlider = new RangeSelector(this.owner, "Decrement value", 1, 127);

        this.addChild(this.multiplierField);
        this.addChild(this.multiplierSlider);

        this.addChild(this.header);
        this.addChild(this.slider);
        this.addChild(this.incSlider);
        this.addChild(this.incField);
        this.addChild(this.decSlider);
        this.addChild(this.decField);
    }

    @Override
    public final void setControl(Control control) {
        if (!(control instanceof RotaryControl)) return;
        this.state = (RotaryControl) control;
        this.header.setControl(control);
        this.slider.setControl(this.state);

        // Each value is loaded before its selector is bound, so the selector binds to a value that
        // already holds the control's setting.
        this.multiplierState.setValue(this.state.multiplier, this);
        this.multiplierSlider.bindSource(this.multiplierState);
        this.decState.setValue(this.state.decrementValue, this);
        this.decSlider.bindSource(this.decState);
        this.incState.setValue(this.state.incrementValue, this);
        this.incSlider.bindSource(this.incState);
    }

    @Override
    public final void invalidate() {
        // Copies the edited numbers back into the control before the base invalidation; the casts
        // expect each observable to hold an Integer.
        this.state.multiplier = (Integer) this.multiplierState.getValue();
        this.state.incrementValue = (Integer) this.incState.getValue();
        this.state.decrementValue = (Integer) this.decState.getValue();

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
        // slider.height is read after the setBounds call above, so that call must stay first.
        float valueTop = sliderTop + (this.slider.height + sectionGap);
        this.multiplierField.setBounds(this.x, valueTop, wide, fieldHeight);
        this.multiplierSlider.setBounds(this.x, valueTop + fieldHeight, wide, innerGap);
        // Columns step by columnWidth plus spacing. With columnWidth 200 and spacing 10 the three
        // columns start at x, x + 210 and x + 420, all aligned to the multiplier label's y.
        float column2X = this.x + (sectionGap + wide);
        this.incField.setBounds(column2X, this.multiplierField.y, wide, fieldHeight);
        this.incSlider.setBounds(column2X, this.multiplierField.y + fieldHeight, wide, innerGap);
        float column3X = column2X + (sectionGap + wide);
        this.decField.setBounds(column3X, this.multiplierField.y, wide, fieldHeight);
        this.decSlider.setBounds(column3X, this.multiplierField.y + fieldHeight, wide, innerGap);
    }
}
