/*
 * Shows two GateEffect panels, each with a label taken from channelNames(). update passes the same
 * preset, automation layer and slot to both panels, with false for the first and true for the
 * second. layout stacks two label-over-panel columns vertically across the panel's bounds.
 * Subclasses change only the label text by overriding channelNames().
 */
package lorviDex.mix2;

import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.ui.GameRoot;
import lorviDex.compressor.GateEffect;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.grid.LayoutBase;
import lorviDex.scales.MeterScale;
import lorviDex.text2.Label;

public class ChannelPairPanel extends LayoutBase {
    private final GateEffect leftPanel, rightPanel;
    private final Label leftLabel, rightLabel;

    public ChannelPairPanel(GameRoot game, MeterScale context) {
        super(game);

        leftPanel = new GateEffect(game, context);
        rightPanel = new GateEffect(game, context);

        // channelNames() is called from the superclass constructor, before any subclass fields are
        // set. An override must therefore use no instance state and must return at least two
        // names.
        String[] names = channelNames();
        leftLabel = new Label(game, names[0], 1);
        rightLabel = new Label(game, names[1], 1);

        addChild(leftPanel);
        addChild(rightPanel);
        addChild(leftLabel);
        addChild(rightLabel);
    }

    /**
     * Index 0 labels the first (false) panel and index 1 labels the second (true) panel.
     */
    protected String[] channelNames() {return new String[]{"L", "R"};}

    @Override
    public final void update(Parameter preset, int slotIndex, int mode) {
        AbstractLayer as = resources.mixer.automation;
        this.leftPanel.applyParams(preset, as, slotIndex, false);
        this.rightPanel.applyParams(preset, as, slotIndex, true);
    }

    @Override
    public final void layout() {
        LinearLayout content = new VerticalLayout(4, 0.0F);
        LinearLayout left = new VerticalLayout(0, 0.0F);
        left.crossMode = 1;
        left.addChild(leftLabel);
        left.addChild(leftPanel);
        content.addChild(left.prepare());
        LinearLayout right = new VerticalLayout(0, 0.0F);
        right.crossMode = 1;
        right.addChild(rightLabel);
        right.addChild(rightPanel);
        content.addChild(right.prepare());
        content.prepare().place(x, y, width, height);
    }
}
