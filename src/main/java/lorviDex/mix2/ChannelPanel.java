/*
 * Shows two identical control rows, A and B, each a meter strip, an on/off toggle, three arc knobs
 * and a second meter strip inside a highlight frame, with a one-letter label above the frame. The
 * constructor creates and registers every child once. update rebinds those same widgets whenever a
 * page is shown: row A to probes 0–3, row B to probes 4–7, and the four strips to the tab's
 * automation outputs. layout places everything by absolute coordinates computed from Dimens and
 * the current size, so it needs width and height already set.
 */
package lorviDex.mix2;

import lorviDex.bind.BooleanToFloatBinding;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.grid.LayoutBase;
import lorviDex.sliders.ArcSlider;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.options2.Option;
import lorviDex.parameters.DbScale;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.widget.HighlightWidget;

/**
 * Two-row panel, rows labelled A and B.
 * Each row: meter strip + Active toggle + Low Contour / Process / Gain knobs + meter strip,
 * framed by a highlight widget.
 */
public final class ChannelPanel extends LayoutBase {

    // ── Row A controls ───────────────────────────────────────────────────────
    private final ToggleButton activeToggle      = new ToggleButton(owner, "Active");
    private final ArcSlider    lowContour        = new ArcSlider(owner);
    private final ArcSlider    processKnob       = new ArcSlider(owner);
    private final ArcSlider    gainKnob          = new ArcSlider(owner);

    // ── Row B controls ───────────────────────────────────────────────────────
    private final ToggleButton secondActiveToggle  = new ToggleButton(owner, "Active");
    private final ArcSlider    secondLowContour    = new ArcSlider(owner);
    private final ArcSlider    secondProcessKnob   = new ArcSlider(owner);
    private final ArcSlider    secondGainKnob      = new ArcSlider(owner);

    private final Label labelA = new Label(owner, "A", 1);
    private final Label labelB = new Label(owner, "B", 1);

    // ── 4 item strips: [rowA-left, rowB-left, rowA-right, rowB-right] ───────
    private final ItemStrip[] channelStrips = new ItemStrip[4];

    private final HighlightWidget topBar    = new HighlightWidget(owner);
    private final HighlightWidget bottomBar = new HighlightWidget(owner);

    public ChannelPanel(GameRoot root) {
        super(root);
        addChild(topBar);
        addChild(bottomBar);
        addChild(activeToggle);
        addChild(lowContour);
        addChild(processKnob);
        addChild(gainKnob);
        addChild(secondActiveToggle);
        addChild(secondLowContour);
        addChild(secondProcessKnob);
        addChild(secondGainKnob);
        addChild(labelA);
        addChild(labelB);
        for (int i = 0; i < channelStrips.length; i++) {
            // Each strip gets its own DbScale instance and is built with null as its second
            // argument.
            ItemStrip s = new ItemStrip(root, null);
            s.setValues(new DbScale());
            addChild(s);
            channelStrips[i] = s;
        }
    }

    // ── LayoutBase contract ──────────────────────────────────────────────────

    @Override
    public final void update(Parameter page, int tab, int baseIndex) {
        Option[] options = page.options;

        // The toggle takes only the probe, wrapped so a boolean reads as a float, with no option
        // control or label, so options[0] and options[4] are never read here.
        activeToggle.bindSourceNoSave(new BooleanToFloatBinding(page.probes[0]));
        lowContour.bind(page.probes[1], options[1].control, "Low Contour");
        processKnob.bind(page.probes[2], options[2].control, "Process");
        gainKnob.bind(page.probes[3], options[3].control, "Gain");

        secondActiveToggle.bindSourceNoSave(new BooleanToFloatBinding(page.probes[4]));
        secondLowContour.bind(page.probes[5], options[5].control, "Low Contour");
        secondProcessKnob.bind(page.probes[6], options[6].control, "Process");
        secondGainKnob.bind(page.probes[7], options[7].control, "Gain");

        AbstractLayer layer  = resources.mixer.automation;
        // Strip i reads output tab*4+i, so tab 2 uses outputs 8–11. Because of the array order,
        // outputs 8 and 10 feed row A's left and right strips, and 9 and 11 feed row B's.
        int           slotBase = tab << 2;  // 4 strips per index
        for (int i = 0; i < channelStrips.length; i++) {
            channelStrips[i].setSource(layer.outputs[slotBase + i]);
        }
    }

    @Override
    public final void layout() {
        float sliderW   = Dimens.base;
        float sliderH   = Dimens.itemHeight;
        float barW      = Dimens.base;
        float barH      = Dimens.rowHeight;
        float meterW    = Dimens.base;
        float absSpacer = Dimens.spacing * 4.0f;

        float totalW = width;
        float totalH = height;

        // Horizontal layout: meter | active toggle | contour bar | proc bar | gain bar | meter
        float spacingX = Math.max(absSpacer, (totalW - 3 * barW - 2 * meterW - sliderW) / 12.0f);
        // spacingX divides the width left after the fixed widths (three knobs, two meters, one
        // toggle) by 12 and never drops below four spacing units, but the row uses only five gaps.
        // The row is then centred, so the unused share becomes side margin. Example: width 400,
        // base 40, spacing 2 gives (400-120-80-40)/12 ≈ 13.3, row width 120+40+66.7+80+4 ≈ 310.7
        // and startX ≈ 44.7.
        float totalRowW = 3 * barW + sliderW + spacingX * 5 + 2 * meterW + 2 * Dimens.spacing;
        // A frame adds one spacing of padding above and below the knobs.
        float rowH      = barH + 2 * Dimens.spacing;

        // Vertical layout: two rows + gap + label space
        float spacingY = Math.max(8.0f * Dimens.spacing, (totalH - 2 * rowH) / 5.0f);
        // spacingY is the gap between the rows: a fifth of the height left after both frames, but
        // at least eight spacing units. startY centres the two frames plus that one gap
        // vertically.
        float startX   = width  * 0.5f - totalRowW * 0.5f;
        float startY   = height * 0.5f - (2 * rowH + spacingY) * 0.5f;

        // A label is a quarter of the knob height and sits directly above its frame, outside it.
        float labelH = barH * 0.25f;

        // Row A — label floats into upper margin at top before rect
        labelA.place(startX, startY - labelH, barW, labelH);
        topBar.place(startX, startY, totalRowW, rowH);
        float pRowX = Dimens.spacing + startX;
        float pRowY = startY + Dimens.spacing;

        channelStrips[0].place(pRowX, pRowY, meterW, barH);
        pRowX += meterW + spacingX;

        // sliderW and barW both equal Dimens.base, so stepping by barW after the toggle matches
        // its width. The toggle is centred vertically within the knob height.
        activeToggle.place(pRowX, (barH - sliderH) * 0.5f + pRowY, sliderW, sliderH);
        pRowX += barW + spacingX;

        lowContour.place(pRowX, pRowY, barW, barH);
        pRowX += barW + spacingX;

        processKnob.place(pRowX, pRowY, barW, barH);
        pRowX += barW + spacingX;

        gainKnob.place(pRowX, pRowY, barW, barH);
        pRowX += barW + spacingX;

        channelStrips[2].place(pRowX, pRowY, meterW, barH);

        // Row B — label floats into upper margin at top before rect
        float rowBY = pRowY + (spacingY + rowH);
        // rowBY is derived from pRowY, which is already inset by one spacing, so frame B starts
        // rowH + spacingY + spacing below the top of frame A.
        labelB.place(startX, rowBY - labelH, barW, labelH);
        bottomBar.place(startX, rowBY, totalRowW, rowH);
        float bRowX = startX + Dimens.spacing;
        float bRowY = rowBY  + Dimens.spacing;

        channelStrips[1].place(bRowX, bRowY, meterW, barH);
        bRowX += meterW + spacingX;

        secondActiveToggle.place(bRowX, (barH - sliderH) * 0.5f + bRowY, sliderW, sliderH);
        bRowX += barW + spacingX;

        secondLowContour.place(bRowX, bRowY, barW, barH);
        bRowX += barW + spacingX;

        secondProcessKnob.place(bRowX, bRowY, barW, barH);
        bRowX += barW + spacingX;

        secondGainKnob.place(bRowX, bRowY, barW, barH);
        bRowX += barW + spacingX;

        channelStrips[3].place(bRowX, bRowY, meterW, barH);
    }
}
