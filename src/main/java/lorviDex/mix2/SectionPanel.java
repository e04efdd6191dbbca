/*
 * Shows two framed knob groups with an option selector between them and a pair of meter strips on
 * each edge. update binds the selector to probe 2 with its choice list, the eleven knobs to the
 * other probes 0–11 each once, and the strips to the tab's automation outputs. layout rebuilds a
 * tree of linear, padded and border layouts from the current size on every call and places it at
 * the panel's bounds.
 */
package lorviDex.mix2;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.bind.IntToFloatBinding;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.grid.LayoutBase;
import lorviDex.sliders.ArcSlider;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.selector.OptionSelector;
import lorviDex.ui.GameRoot;
import lorviDex.options2.Option;
import lorviDex.widget.HighlightWidget;

/**
 * Two framed knob groups (HighlightWidget frames) with a selector between them.
 * Four ItemStrips sit on the left ([0], [1]) and right ([2], [3]) edges.
 */
public final class SectionPanel extends LayoutBase {

    protected final ArcSlider      lowBandA    = new ArcSlider(owner);
    protected final ArcSlider      lowBandB    = new ArcSlider(owner);
    protected final ArcSlider      midBandC    = new ArcSlider(owner);
    protected final ArcSlider      midBandD    = new ArcSlider(owner);
    protected final ArcSlider      highBandE   = new ArcSlider(owner);
    protected final ArcSlider      highBandF   = new ArcSlider(owner);
    protected final ArcSlider      highBandG   = new ArcSlider(owner);
    protected final ArcSlider      topBandH    = new ArcSlider(owner);
    protected final ArcSlider      topBandI    = new ArcSlider(owner);
    protected final ArcSlider      topBandJ    = new ArcSlider(owner);
    protected final ArcSlider      topBandK    = new ArcSlider(owner);
    private   final OptionSelector titleLabel  = new OptionSelector(owner);
    protected final ItemStrip[]    strips      = new ItemStrip[4];

    protected final HighlightWidget leftSwitch  = new HighlightWidget(owner);
    protected final HighlightWidget rightSwitch = new HighlightWidget(owner);

    public SectionPanel(GameRoot root) {
        super(root);
        addChild(leftSwitch);
        addChild(rightSwitch);
        addChild(lowBandA);
        addChild(lowBandB);
        addChild(midBandC);
        addChild(midBandD);
        addChild(highBandE);
        addChild(highBandF);
        addChild(highBandG);
        addChild(topBandH);
        addChild(topBandI);
        addChild(topBandJ);
        addChild(topBandK);
        addChild(titleLabel);
        for (int i = 0; i < strips.length; i++) {
            strips[i] = new ItemStrip(root, resources.mixer);
            addChild(strips[i]);
        }
    }

    // ── LayoutBase contract ──────────────────────────────────────────────────

    @Override
    public final void update(Parameter page, int tab, int baseIndex) {
        // The selector reads probe 2 as an integer converted to float and lists
        // options[2].choices, so the knobs below skip index 2.
        Option[] options = page.options;

        // Selector bound to an integer source and its choice list
        titleLabel.bind(new IntToFloatBinding(page.probes[2]), options[2].choices);

        // Probes map to knobs as follows: A and B take 0 and 1; C and D take 6 and 7; E, F and G
        // take 3, 4 and 5; H to K take 8 to 11. Together with the selector, every index 0–11 is
        // used exactly once.
        lowBandA.bindItemWithRange(page.probes[0],  options[0].control);
        lowBandB.bindItemWithRange(page.probes[1],  options[1].control);
        midBandC.bindItemWithRange(page.probes[6],  options[6].control);
        midBandD.bindItemWithRange(page.probes[7],  options[7].control);
        highBandE.bindItemWithRange(page.probes[3], options[3].control);
        highBandF.bindItemWithRange(page.probes[4], options[4].control);
        highBandG.bindItemWithRange(page.probes[5], options[5].control);
        topBandH.bindItemWithRange(page.probes[8],  options[8].control);
        topBandI.bindItemWithRange(page.probes[9],  options[9].control);
        topBandJ.bindItemWithRange(page.probes[10], options[10].control);
        topBandK.bindItemWithRange(page.probes[11], options[11].control);
        AbstractLayer channelLayer = resources.mixer.automation;
        // Strip i reads output tab*4+i; tab 0 uses outputs 0–3.
        int slotBase = tab << 2;
        for (int i = 0; i < strips.length; i++) {
            strips[i].setSource(channelLayer.outputs[slotBase + i]);
        }
    }

    @Override
    public final void layout() {
        // This is set before the tree is built, so each side column is half the panel height.
        for (ItemStrip s : strips) s.setPreferredHeight(height * 0.5f);

        // ── Knob groups ──
        LinearLayout topRow   = new HorizontalLayout(0, Dimens.spacing);
        // The left group stacks A and B over C and D, with six spacing units between rows and one
        // between knobs.
        topRow.addChild(lowBandA);  topRow.addChild(lowBandB);

        LinearLayout midRow  = new HorizontalLayout(0, Dimens.spacing);
        midRow.addChild(midBandC);   midRow.addChild(midBandD);

        LinearLayout stacker = new VerticalLayout(0, Dimens.spacing * 6);
        stacker.addChild(topRow.prepare());
        stacker.addChild(midRow.prepare());

        // The right group stacks three knobs (E, F, G) over four (H, I, J, K).
        LinearLayout bandE   = new HorizontalLayout(0, Dimens.spacing);
        bandE.addChild(highBandE);   bandE.addChild(highBandF);   bandE.addChild(highBandG);

        LinearLayout bandK  = new HorizontalLayout(0, Dimens.spacing);
        bandK.addChild(topBandH);    bandK.addChild(topBandI);
        bandK.addChild(topBandJ);    bandK.addChild(topBandK);

        LinearLayout badgeStack  = new VerticalLayout(0, Dimens.spacing * 6);
        badgeStack.addChild(bandE.prepare());
        badgeStack.addChild(bandK.prepare());

        // ── Framed groups with the selector between them ──
        LinearLayout rowA   = new HorizontalLayout(0, Dimens.spacing);
        // Each group is padded and its preferred size refreshed before a BoundsForwarder pairs it
        // with its HighlightWidget. The selector sits unframed between the two groups.
        rowA.addChild(new BoundsForwarder(new PaddedBox(stacker.prepare()).refreshPreferredSize(), leftSwitch));
        rowA.addChild(titleLabel);
        rowA.addChild(new BoundsForwarder(new PaddedBox(badgeStack.prepare()).refreshPreferredSize(), rightSwitch));


        BorderLayout host = new BorderLayout(Dimens.spacing);

        // Strips 0 and 1 form the left column and 2 and 3 the right, following output order tab*4
        // to tab*4+3.
        LinearLayout channelL   = new HorizontalLayout(0, Dimens.spacing);
        channelL.addChild(strips[0]);  channelL.addChild(strips[1]);
        host.left = channelL.prepare();

        LinearLayout channelR   = new HorizontalLayout(0, Dimens.spacing);
        channelR.addChild(strips[2]);  channelR.addChild(strips[3]);
        host.right = channelR.prepare();

        host.center = new FitWrapper(rowA.prepare());

        // The tree is rebuilt on every call and not stored; only the widgets persist between
        // layouts.
        host.place(x, y, width, height);
    }
}
