/*
 * Edits a fader control with two stacked panels, the output mode header above the MIDI mapping
 * panel. setControl passes the same control to both, and layout stacks them.
 */
package lorviDex.editor;

import lorviDex.control4.Control;
import lorviDex.control4.FaderControl;
import lorviDex.midisettings.MidiMappingPanel;
import lorviDex.midisettings.OutputModePanel;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;

public final class ChannelEditor extends ModuleBase {
    private final OutputModePanel header = new OutputModePanel(this.owner);
    private final MidiMappingPanel slider = new MidiMappingPanel(this.owner);

    public ChannelEditor(GameRoot root) {
        super(root);
        this.addChild(this.header);
        this.addChild(this.slider);
    }

    @Override
    public final void setControl(Control control) {
        // Any other control type returns here, so both panels keep whatever they showed before.
        if (!(control instanceof FaderControl)) return;
        FaderControl faderControl = (FaderControl) control;
        this.header.setControl(control);
        this.slider.setControl(faderControl);
    }

    @Override
    public final void layout() {
        float outputX = this.x;
        float outputY = this.y;
        float sectionHeight = Dimens.itemHeight * 0.8F;
        float gap = Dimens.spacing;
        this.header.setBounds(outputX, outputY, this.width, sectionHeight);
        // Leaves two spacing gaps under the header; with itemHeight 50 and spacing 10 the slider
        // starts at y + 60 and is 132 tall.
        float sliderY = outputY + (gap * 2.0F + sectionHeight);
        this.slider.setBounds(outputX, sliderY, this.width, sectionHeight * 3.3F);
    }
}
