/*
 * Section with one parameter strip per slot of the mixer's FX layer, under an "FX Tap" label;
 * without that layer it holds no strips and is disabled. place stacks the label over a wrapping
 * flow of strips, both rebuilt on each call. totalHeight measures that same arrangement, so a
 * parent can size itself before placing it.
 */
package lorviDex.panels;

import lorviDex.channels.AbstractLayer;
import lorviDex.chart.VerticalLayout;
import lorviDex.chart.WrappingFlow;
import lorviDex.chart.LinearLayout;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.rack.ParameterPanel;
import lorviDex.text2.Label;

final class FxPanel extends GroupPanel {
    private final Label tapButton = new Label(owner, "FX Tap", 1);
    private final ParameterPanel[] fxStrips;

    FxPanel(GameRoot owner, MixerBase mixer) {
        super(owner);
        addChild(tapButton);
        AbstractLayer system = mixer.automation;
        if (system == null) {
            fxStrips = new ParameterPanel[0];
            setEnabled(false);
            return;
        }
        fxStrips = new ParameterPanel[system.slots.length];
        for (int i = 0; i < fxStrips.length; i++) {
            ParameterPanel panel = new ParameterPanel(owner);
            panel.patch = system.slots[i];
            // Registers the strip's listener on the slot's controller, then refresh runs once
            // without waiting for an event.
            panel.patch.controller.addListener(panel.listener);
            panel.refresh();
            addChild(panel);
            fxStrips[i] = panel;
        }
    }

    @Override
    public final void place(float x, float y, float width, float height) {
        LinearLayout layout = new VerticalLayout(0, Dimens.spacing);
        layout.crossMode = 1;
        layout.addChild(tapButton);
        WrappingFlow flow = new WrappingFlow();
        for (ParameterPanel strip : fxStrips) {
            flow.addChild(strip);
        }
        layout.addChild(flow);
        layout.prepare().place(x, y, width, height);
    }

    public final float totalHeight() {
        WrappingFlow flow = new WrappingFlow();
        for (ParameterPanel strip : fxStrips) {
            flow.addChild(strip);
        }
        // Measured at five item widths plus five gaps; the label height and one gap are then
        // added, and the sum is also stored in colorRef.y.
        flow.updatePreferredHeight(Dimens.itemWidth * 5 + Dimens.spacing * 5);
        this.colorRef.y = flow.getPreferredSize().y + Dimens.labelHeight + Dimens.spacing;
        return this.colorRef.y;
    }
}
