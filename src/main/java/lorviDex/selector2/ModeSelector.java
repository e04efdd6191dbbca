/*
 * Edits only a button control's mode through a label, a highlight widget and an option selector
 * bound once to an ObservableValue over the mode names. setControl loads buttonMode into that
 * value, and invalidate writes it back. layout hands the three widgets to a freshly built
 * AffixedBox each time.
 */
package lorviDex.selector2;

import lorviDex.chart.AffixedBox;
import lorviDex.control4.ButtonControl;
import lorviDex.control4.Control;
import lorviDex.editor.ModuleBase;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ObservableValue;
import lorviDex.selector.OptionSelector;
import lorviDex.text2.Label;
import lorviDex.widget.HighlightWidget;

public final class ModeSelector extends ModuleBase {
    private final Label modeField = new Label(this.owner, "Mode");
    private final OptionSelector modeSlider = new OptionSelector(this.owner);
    private final HighlightWidget display = new HighlightWidget(this.owner);
    /**
     * Set by setControl and written by invalidate, so a button control must be supplied first.
     */
    private ButtonControl output;
    private final ObservableValue modeState = ObservableValue.of(0);

    public ModeSelector(GameRoot root) {
        super(root);
        this.addChild(this.display);
        this.addChild(this.modeField);
        this.addChild(this.modeSlider);
        this.modeSlider.bind(this.modeState, ButtonControl.MODE_NAMES);
    }

    @Override
    public final void setControl(Control control) {
        if (!(control instanceof ButtonControl)) return;
        this.output = (ButtonControl) control;
        this.modeState.setValue(this.output.buttonMode, this);
    }

    @Override
    public final void invalidate() {
        // The cast expects the selector to leave an Integer.
        this.output.buttonMode = (Integer) this.modeState.getValue();
        super.invalidate();
    }

    @Override
    public final void layout() {
        new AffixedBox(this.modeField, this.display, this.modeSlider)
                .build()
                .place(this.x, this.y, this.width, this.height);
    }
}
