/*
 * Adds two toggles in their own frame beside the inherited band sliders, with meter strips on both
 * edges. update binds four low and four high band sliders and the two toggles to probes 0–9, then
 * calls applyRouting with the tab. layout builds a fresh tree on each call: the toggles sit on the
 * left, the weighted band group framed by titleBar sits on the right, and strips 0–1 and 2–3 go at
 * the sides.
 */
package lorviDex.mix2;

import lorviDex.ui.GameRoot;
import lorviDex.bind.BooleanToFloatBinding;
import lorviDex.channels.Parameter;
import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.options2.Option;
import lorviDex.slider2.SplitSlider;
import lorviDex.toggle.ToggleButton;
import lorviDex.widget.HighlightWidget;

/**
 * Vintage panel. Extends BandGroupPanel (created with 8) for the meter strips and SplitSlider bands,
 * and adds two toggles ("Front / Rear", "Vintage") in a framed group.
 */
public final class VintagePanel extends BandGroupPanel {

    private final ToggleButton frontRearToggle = new ToggleButton(owner, "Front / Rear");
    private final ToggleButton vintageToggle = new ToggleButton(owner, "Vintage");
    private final HighlightWidget vintageSwitch = new HighlightWidget(owner);

    public VintagePanel(GameRoot root) {
        super(root, 8);
        addChild(vintageSwitch); addChild(frontRearToggle);
        addChild(vintageToggle);
    }

    // ── LayoutBase contract ──────────────────────────────────────────────────

    @Override
    public final void update(Parameter page, int tab, int baseIndex) {
        Option[] options = page.options;

        // Band slots and probes are not in step. Low bands 0–3 take probes 1, 0, 2 and 5, high
        // bands 0–3 take 8, 6, 9 and 7, and the toggles take 4 and 3.
        lowBands[0].bindItemWithRange(page.probes[1], options[1].control);
        lowBands[1].bindItemWithRange(page.probes[0], options[0].control);
        lowBands[2].bindItemWithRange(page.probes[2], options[2].control);
        lowBands[3].bindItemWithRange(page.probes[5], options[5].control);
        highBands[0].bindItemWithRange(page.probes[8], options[8].control);
        highBands[1].bindItemWithRange(page.probes[6], options[6].control);
        highBands[2].bindItemWithRange(page.probes[9], options[9].control);
        highBands[3].bindItemWithRange(page.probes[7], options[7].control);
        frontRearToggle.bindSourceNoSave(new BooleanToFloatBinding(page.probes[4]));
        vintageToggle.bindSourceNoSave(new BooleanToFloatBinding(page.probes[3]));

        // Routing runs after all controls are rebound, and it is the only use of the tab in
        // update.
        applyRouting(tab);
    }

    @Override
    public final void layout() {
        // Preferred height is set before the tree is built, so the side columns come out at half
        // the panel height.
        for (ItemStrip s : bandMeters)
            s.setPreferredHeight(height * 0.5f);

        // Band group: low bands weighted 1.0, high bands weighted 0.7
        BarGroup barISlider = new BarGroup(2);
        // The low-band row gets weight 1.0 and the high-band row 0.7 within the two-bar group.
        LinearLayout p = new HorizontalLayout(0, Dimens.spacing);
        for (SplitSlider d : lowBands) p.addChild(d);
        barISlider.addBar(p.prepare(), 1.0f);

        p = new HorizontalLayout(0, Dimens.spacing);
        for (SplitSlider d : highBands) p.addChild(d);
        barISlider.addBar(p.prepare(), 0.7f);

        // The band group is padded and framed by the inherited titleBar through a BoundsForwarder.
        BoundsForwarder top_right = new BoundsForwarder(
                new PaddedBox(barISlider.computeExtent()).refreshPreferredSize(),
                titleBar);

        // Vintage + front/rear toggles as a VerticalLayout; wrapped with switch bg
        p = new VerticalLayout(0, Dimens.spacing);
        // Vintage is added first, so it comes before Front / Rear in the vertical stack;
        // vintageSwitch frames the pair.
        p.addChild(vintageToggle);
        p.addChild(frontRearToggle);
        BoundsForwarder crossoverGroup = new BoundsForwarder(
                new PaddedBox(p.prepare()).refreshPreferredSize(),
                vintageSwitch);

        // In the centre row, the toggle frame sits to the left of the band frame.
        p = new HorizontalLayout(0, Dimens.spacing);
        p.addChild(crossoverGroup);
        p.addChild(top_right);

        // Meter strips left (bandMeters[0..1]) + right (bandMeters[2..3]); controls fill center
        BorderLayout host = new BorderLayout(Dimens.spacing);

        LinearLayout c = new HorizontalLayout(0, Dimens.spacing);
        c.addChild(bandMeters[0]);  c.addChild(bandMeters[1]);
        host.left = c.prepare();

        c = new HorizontalLayout(0, Dimens.spacing);
        c.addChild(bandMeters[2]);  c.addChild(bandMeters[3]);
        host.right = c.prepare();

        host.center = new FitWrapper(p.prepare());

        host.place(x, y, width, height);
    }
}
