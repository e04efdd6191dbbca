/*
 * Shows two CompressorEffect panels labelled L and R, built from one shared MeterScale. update
 * sends each panel the preset, automation layer and slot, with false for the left panel and true
 * for the right. layout stacks both label-over-panel groups vertically and places them across the
 * panel's bounds.
 */
package lorviDex.mix2;

import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.ui.GameRoot;
import lorviDex.compressor.CompressorEffect;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.grid.LayoutBase;
import lorviDex.scales.MeterScale;
import lorviDex.text2.Label;

public final class ChannelPairLevelPanel extends LayoutBase {
    private final CompressorEffect leftPanel;
    private final CompressorEffect rightPanel;
    private final Label leftLabel = new Label(owner, "L", 1);
    private final Label rightLabel = new Label(owner, "R", 1);

    public ChannelPairLevelPanel(GameRoot game, MeterScale context) {
        super(game);

        leftPanel = new CompressorEffect(game, context);
        rightPanel = new CompressorEffect(game, context);

        addChild(leftPanel);
        addChild(rightPanel);
        addChild(leftLabel);
        addChild(rightLabel);
    }

    @Override
    public final void update(Parameter preset, int slotIndex, int mode) {
        AbstractLayer as = resources.mixer.automation;
        // The flag is the only difference between the two calls. Both panels take the same preset
        // and slot.
        this.leftPanel.applyParams(preset, as, slotIndex, false);
        this.rightPanel.applyParams(preset, as, slotIndex, true);
    }

    @Override
    public final void layout() {
        // Both channel groups are stacked vertically, each with its label above its panel. The
        // layout tree is rebuilt on each call.
        LinearLayout content = new VerticalLayout(4, 0.0F);
        LinearLayout left = new VerticalLayout(0, 0.0F);
        left.addChild(leftLabel);
        left.addChild(leftPanel);
        content.addChild(left.prepare());
        LinearLayout right = new VerticalLayout(0, 0.0F);
        right.addChild(rightLabel);
        right.addChild(rightPanel);
        content.addChild(right.prepare());
        content.prepare().place(x, y, width, height);
    }
}
