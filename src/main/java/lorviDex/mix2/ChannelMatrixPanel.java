/*
 * Shows a routing matrix: twelve arc knobs, three toggles and four meter strips, framed by five
 * highlight widgets. update binds knobs and toggles to probes 0 to 14 and routes the meters to
 * this slot's automation outputs. layout builds a horizontal group. Its first part is a 2×3 knob
 * grid above the toggle row. Three columns of two knobs follow, each with its own frame. A border
 * layout puts two meters on each side of this group.
 */
package lorviDex.mix2;

import lorviDex.bind.BooleanToFloatBinding;
import lorviDex.toggle.ToggleButton;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;
import lorviDex.sliders.ArcSlider;
import lorviDex.knob.ItemStrip;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.options2.Option;
import lorviDex.grid.LayoutBase;
import lorviDex.listeners.Dimens;

public final class ChannelMatrixPanel extends LayoutBase {
    /**
     * Knob numbers follow screen position, not probe index: in layout, knobs 1 to 3 form the top
     * row and knobs 4 to 6 form the bottom row. update decides which probe each knob shows.
     */
    protected final ArcSlider routeKnob1 = new ArcSlider(owner);
    protected final ArcSlider routeKnob2 = new ArcSlider(owner);
    protected final ArcSlider routeKnob3 = new ArcSlider(owner);
    protected final ArcSlider routeKnob4 = new ArcSlider(owner);
    protected final ArcSlider routeKnob5 = new ArcSlider(owner);
    protected final ArcSlider routeKnob6 = new ArcSlider(owner);
    protected final ArcSlider routeKnob7 = new ArcSlider(owner);
    protected final ArcSlider routeKnob8 = new ArcSlider(owner);
    protected final ArcSlider routeKnob9 = new ArcSlider(owner);
    protected final ArcSlider routeKnob10 = new ArcSlider(owner);
    protected final ArcSlider routeKnob11 = new ArcSlider(owner);
    protected final ArcSlider routeKnob12 = new ArcSlider(owner);
    private final ToggleButton xFeedLabel = new ToggleButton(owner, "X-Feed");
    private final ToggleButton dryLabel = new ToggleButton(owner, "Dry");
    private final ToggleButton monoLabel = new ToggleButton(owner, "Mono");
    protected final ItemStrip[] bandMeters = new ItemStrip[4];
    /**
     * bandView1 frames the 2×3 knob grid and bandView5 frames the toggle row. bandView2 to
     * bandView4 frame the three knob columns, left to right.
     */
    protected final HighlightWidget bandView1 = new HighlightWidget(owner);
    protected final HighlightWidget bandView2 = new HighlightWidget(owner);
    protected final HighlightWidget bandView3 = new HighlightWidget(owner);
    protected final HighlightWidget bandView4 = new HighlightWidget(owner);
    protected final HighlightWidget bandView5 = new HighlightWidget(owner);

    public ChannelMatrixPanel(GameRoot game) {
        super(game);

        addChild(bandView1);
        addChild(bandView2);
        addChild(bandView3);
        addChild(bandView4);
        addChild(bandView5);
        addChild(routeKnob2);
        addChild(routeKnob1);
        addChild(routeKnob3);
        addChild(routeKnob6);
        addChild(routeKnob5);
        addChild(routeKnob4);
        addChild(routeKnob8);
        addChild(routeKnob7);
        addChild(routeKnob10);
        addChild(routeKnob9);
        addChild(routeKnob12);
        addChild(routeKnob11);
        addChild(xFeedLabel);
        addChild(dryLabel);
        addChild(monoLabel);
        for (int i = 0; i < bandMeters.length; i++) {
            bandMeters[i] = new ItemStrip(game, resources.mixer);
            addChild(bandMeters[i]);
        }
    }

    @Override
    public final void update(Parameter preset, int slotIndex, int renderFlags) {
        Option[] opts = preset.options;
        // Probes 0 to 5 are mapped out of order. The top row (knobs 1, 2, 3) shows probes 0, 2 and
        // 5, and the bottom row (knobs 4, 5, 6) shows probes 1, 3 and 4. Knobs 7 to 12 take probes
        // 6 to 11 in order.
        routeKnob1.bindItemWithRange(preset.probes[0], opts[0].control);
        routeKnob4.bindItemWithRange(preset.probes[1], opts[1].control);
        routeKnob2.bindItemWithRange(preset.probes[2], opts[2].control);
        routeKnob5.bindItemWithRange(preset.probes[3], opts[3].control);
        routeKnob6.bindItemWithRange(preset.probes[4], opts[4].control);
        routeKnob3.bindItemWithRange(preset.probes[5], opts[5].control);
        routeKnob7.bindItemWithRange(preset.probes[6], opts[6].control);
        routeKnob8.bindItemWithRange(preset.probes[7], opts[7].control);
        routeKnob9.bindItemWithRange(preset.probes[8], opts[8].control);
        routeKnob10.bindItemWithRange(preset.probes[9], opts[9].control);
        routeKnob11.bindItemWithRange(preset.probes[10], opts[10].control);
        routeKnob12.bindItemWithRange(preset.probes[11], opts[11].control);
        // The toggles take probes 12 (X-Feed), 13 (Mono) and 14 (Dry), so the preset needs at
        // least 15 probes. The screen order set in layout is Dry, X-Feed, Mono, which differs from
        // the probe order.
        xFeedLabel.bindSourceNoSave(new BooleanToFloatBinding(preset.probes[12]));
        monoLabel.bindSourceNoSave(new BooleanToFloatBinding(preset.probes[13]));
        dryLabel.bindSourceNoSave(new BooleanToFloatBinding(preset.probes[14]));

        AbstractLayer as = resources.mixer.automation;
        // Each slot owns four consecutive outputs; slot 1 gives outputs 4 to 7.
        int outBase = slotIndex << 2;
        for (int i = 0; i < bandMeters.length; i++) {
            bandMeters[i].setSource(as.outputs[outBase + i]);
        }
    }

    @Override
    public final void layout() {
        for (ItemStrip m : bandMeters) {
            m.setPreferredHeight(height * 0.5f);
        }

        // Six spacing units separate the stacked knob rows and the knob pairs in each column,
        // which is wider than the one-unit gap used elsewhere.
        float abc = Dimens.spacing * 6;

        LinearLayout bandView1a = new HorizontalLayout(0, Dimens.spacing);
        bandView1a.addChild(routeKnob1);
        bandView1a.addChild(routeKnob2);
        bandView1a.addChild(routeKnob3);

        LinearLayout bandView2a = new HorizontalLayout(0, Dimens.spacing);
        bandView2a.addChild(routeKnob4);
        bandView2a.addChild(routeKnob5);
        bandView2a.addChild(routeKnob6);

        // The two three-knob rows are stacked here to form the grid that bandView1 frames.
        LinearLayout wgirth = new VerticalLayout(0, abc);
        wgirth.addChild(bandView1a.prepare());
        wgirth.addChild(bandView2a.prepare());

        LinearLayout bandView3a = new VerticalLayout(0, abc);
        bandView3a.addChild(routeKnob7);
        bandView3a.addChild(routeKnob8);

        LinearLayout bandView4a = new VerticalLayout(0, abc);
        bandView4a.addChild(routeKnob9);
        bandView4a.addChild(routeKnob10);

        LinearLayout bandView5a = new VerticalLayout(0, abc);
        bandView5a.addChild(routeKnob11);
        bandView5a.addChild(routeKnob12);

        // g holds, left to right, the grid-and-toggles group and then the three two-knob columns.
        LinearLayout g = new HorizontalLayout(0, Dimens.spacing);

        // The grid sits above the toggle row, and each gets its own padded frame.
        LinearLayout rightGroup = new VerticalLayout(0, Dimens.spacing);
        BoundsForwarder scaleLPanel1 = new BoundsForwarder(new PaddedBox(wgirth.prepare()).refreshPreferredSize(), bandView1);
        rightGroup.addChild(scaleLPanel1);

        LinearLayout s2 = new HorizontalLayout(0, Dimens.spacing);
        s2.addChild(dryLabel);
        s2.addChild(xFeedLabel);
        s2.addChild(monoLabel);
        BoundsForwarder scaleLPanel2 = new BoundsForwarder(new PaddedBox(s2.prepare()).refreshPreferredSize(), bandView5);
        rightGroup.addChild(scaleLPanel2);

        g.addChild(rightGroup.prepare());
        {
            // Each block scope reuses the name scaleLPanel for one framed column.
            BoundsForwarder scaleLPanel = new BoundsForwarder(new PaddedBox(bandView3a.prepare()).refreshPreferredSize(), bandView2);
            g.addChild(scaleLPanel);
        }
        {
            BoundsForwarder scaleLPanel = new BoundsForwarder(new PaddedBox(bandView4a.prepare()).refreshPreferredSize(), bandView3);
            g.addChild(scaleLPanel);
        }
        {
            BoundsForwarder scaleLPanel = new BoundsForwarder(new PaddedBox(bandView5a.prepare()).refreshPreferredSize(), bandView4);
            g.addChild(scaleLPanel);
        }

        BorderLayout root = new BorderLayout(Dimens.spacing);

        LinearLayout leftMeters = new HorizontalLayout(0, Dimens.spacing);
        leftMeters.addChild(bandMeters[0]);
        leftMeters.addChild(bandMeters[1]);
        root.left = leftMeters.prepare();

        LinearLayout rightMeters = new HorizontalLayout(0, Dimens.spacing);
        rightMeters.addChild(bandMeters[2]);
        rightMeters.addChild(bandMeters[3]);
        root.right = rightMeters.prepare();

        // The whole matrix goes in the centre, between the meter pairs placed on left and right.
        FitWrapper centered = new FitWrapper(g.prepare());
        root.center = centered;

        root.place(x, y, width, height);
    }
}
