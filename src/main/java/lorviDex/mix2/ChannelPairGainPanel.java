/*
 * Shows two MultibandEffect panels, each with a label above it. Both panels are built from the
 * same MeterScale. update passes each panel the same preset, automation layer and slot, telling
 * them apart only by a false/true flag. layout stacks each label over its panel and places both
 * columns across the panel's full bounds.
 */
package lorviDex.mix2;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.ui.GameRoot;
import lorviDex.compressor.MultibandEffect;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.grid.LayoutBase;
import lorviDex.scales.MeterScale;
import lorviDex.text2.Label;

/**
 * Same arrangement as ChannelPairLevelPanel, but with MultibandEffect panels. The outer container
 * is a HorizontalLayout instead of a VerticalLayout.
 */
public final class ChannelPairGainPanel extends LayoutBase {
    private final MultibandEffect leftPanel;
    private final MultibandEffect rightPanel;
    private final Label leftLabel = new Label(owner, "L", 1);
    private final Label rightLabel = new Label(owner, "R", 1);

    public ChannelPairGainPanel(GameRoot game, MeterScale context) {
        super(game);

        leftPanel = new MultibandEffect(game, context);
        rightPanel = new MultibandEffect(game, context);

        addChild(leftPanel);
        addChild(rightPanel);
        addChild(leftLabel);
        addChild(rightLabel);
    }
    @Override
    public final void update(Parameter preset, int slotIndex, int mode) {
        AbstractLayer as = resources.mixer.automation;
        // Both panels read the same slot. The last argument is false for the left panel and true
        // for the right one, and it alone selects which channel each panel shows.
        this.leftPanel.applyParams(preset, as, slotIndex, false);
        this.rightPanel.applyParams(preset, as, slotIndex, true);
    }

    @Override
    public final void layout() {
        // The two label-over-panel columns go side by side here, where the level panel stacks
        // them.
        LinearLayout content = new HorizontalLayout(4, 0.0F);
        LinearLayout left = new VerticalLayout(0, 0.0F);
        left.addChild(leftLabel);
        left.addChild(leftPanel);
        content.addChild(left.prepare());
        LinearLayout right = new VerticalLayout(0, 0.0F);
        right.addChild(rightLabel);
        right.addChild(rightPanel);
        content.addChild(right.prepare());
        // The layout tree is rebuilt on every call and fills the panel's whole area.
        content.prepare().place(x, y, width, height);
    }
}
