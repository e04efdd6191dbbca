/*
 * Shows twelve arc knobs in two framed fields, between pairs of meter strips on the left and right
 * edges. update binds knob k to probe k and options[k].control for k = 0–11 in field order, not
 * on-screen order, and points the four strips at the tab's automation outputs. layout builds a
 * fresh tree of linear, padded and border layouts from the current size on every call and places
 * it at the panel's bounds; the frames get positioned only through that tree.
 */
package lorviDex.mix2;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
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
import lorviDex.ui.GameRoot;
import lorviDex.options2.Option;
import lorviDex.widget.HighlightWidget;

/**
 * Mix panel laid out like SectionPanel: two framed knob groups,
 * with meter strips on the left and right edges.
 */
public final class MixPanel extends LayoutBase {

    private final ArcSlider lowToggleA = new ArcSlider(owner);
    private final ArcSlider lowToggleB = new ArcSlider(owner);
    private final ArcSlider midToggleC = new ArcSlider(owner);
    private final ArcSlider midToggleD = new ArcSlider(owner);
    private final ArcSlider highToggleE = new ArcSlider(owner);
    private final ArcSlider highToggleF = new ArcSlider(owner);
    private final ArcSlider highKnobG = new ArcSlider(owner);
    private final ArcSlider highKnobH = new ArcSlider(owner);
    private final ArcSlider highKnobI = new ArcSlider(owner);
    private final ArcSlider presenceKnob = new ArcSlider(owner);
    private final ArcSlider depthKnob = new ArcSlider(owner);
    private final ArcSlider masterKnob = new ArcSlider(owner);
    private final ItemStrip[] strips = new ItemStrip[4];

    private final HighlightWidget leftSwitch = new HighlightWidget(owner);
    private final HighlightWidget rightSwitch = new HighlightWidget(owner);

    public MixPanel(GameRoot root) {
        super(root);
        addChild(leftSwitch);
        addChild(rightSwitch);
        addChild(lowToggleA);
        addChild(lowToggleB);
        addChild(midToggleC);
        addChild(midToggleD);
        addChild(highToggleE);
        addChild(highToggleF);
        addChild(highKnobG);
        addChild(highKnobH);
        addChild(highKnobI);
        addChild(presenceKnob);
        addChild(depthKnob);
        addChild(masterKnob);
        for (int i = 0; i < strips.length; i++) {
            // These strips are built with the mixer and get no DbScale here.
            strips[i] = new ItemStrip(root, resources.mixer);
            addChild(strips[i]);
        }
    }

    @Override
    public final void update(Parameter page, int tab, int baseIndex) {
        Option[] options = page.options;

        lowToggleA.bindItemWithRange(page.probes[0], options[0].control);
        lowToggleB.bindItemWithRange(page.probes[1], options[1].control);
        midToggleC.bindItemWithRange(page.probes[2], options[2].control);
        midToggleD.bindItemWithRange(page.probes[3], options[3].control);
        highToggleE.bindItemWithRange(page.probes[4], options[4].control);
        highToggleF.bindItemWithRange(page.probes[5], options[5].control);
        highKnobG.bindItemWithRange(page.probes[6], options[6].control);
        highKnobH.bindItemWithRange(page.probes[7],options[7].control);
        highKnobI.bindItemWithRange(page.probes[8], options[8].control);
        presenceKnob.bindItemWithRange(page.probes[9], options[9].control);
        depthKnob.bindItemWithRange(page.probes[10], options[10].control);
        masterKnob.bindItemWithRange(page.probes[11], options[11].control);

        AbstractLayer channelLayer = resources.mixer.automation;
        // Strip i reads output tab*4+i; for example, tab 1 uses outputs 4–7.
        int slotBase = tab << 2;
        for (int i = 0; i < strips.length; i++) {
            strips[i].setSource(channelLayer.outputs[slotBase + i]);
        }
    }

    @Override
    public final void layout() {
        // Preferred height is set first, so the side columns built below size to half the panel
        // height.
        for (ItemStrip s : strips) s.setPreferredHeight(height * 0.5f);

        LinearLayout bottomRow = new HorizontalLayout(0, Dimens.spacing);
        bottomRow.addChild(lowToggleA);
        bottomRow.addChild(lowToggleB);

        LinearLayout topRow = new HorizontalLayout(0, Dimens.spacing);
        topRow.addChild(midToggleC);
        topRow.addChild(midToggleD);

        // Rows inside a field are six spacing units apart, against one unit between knobs in a
        // row. The left field holds A and B, then C and D.
        LinearLayout leftField = new VerticalLayout(0, Dimens.spacing * 6);
        leftField.addChild(bottomRow.prepare());
        leftField.addChild(topRow.prepare());

        // Screen order differs from binding order: this row shows probes 6, 8, 10 and 11, and the
        // next row shows 7, 9, 4 and 5.
        LinearLayout bottomHighRow = new HorizontalLayout(0, Dimens.spacing);
        bottomHighRow.addChild(highKnobG);
        bottomHighRow.addChild(highKnobI);
        bottomHighRow.addChild(depthKnob);
        bottomHighRow.addChild(masterKnob);

        LinearLayout topHighRow = new HorizontalLayout(0, Dimens.spacing);
        topHighRow.addChild(highKnobH);
        topHighRow.addChild(presenceKnob);
        topHighRow.addChild(highToggleE);
        topHighRow.addChild(highToggleF);

        LinearLayout rightField = new VerticalLayout(0, Dimens.spacing * 6);
        rightField.addChild(bottomHighRow.prepare());
        rightField.addChild(topHighRow.prepare());

        LinearLayout h = new HorizontalLayout(0, Dimens.spacing);
        // Each field is padded and its preferred size refreshed, then paired with a
        // HighlightWidget through a BoundsForwarder. This is the only place layout hands the
        // frames from the constructor any bounds.
        h.addChild(new BoundsForwarder(new PaddedBox(leftField.prepare()).refreshPreferredSize(), this.leftSwitch));
        h.addChild(new BoundsForwarder(new PaddedBox(rightField.prepare()).refreshPreferredSize(), this.rightSwitch));

        // Strips 0 and 1 go on the left side and 2 and 3 on the right, while the two framed fields
        // fill the centre through a FitWrapper.
        BorderLayout host = new BorderLayout(Dimens.spacing);

        LinearLayout c = new HorizontalLayout(0, Dimens.spacing);
        c.addChild(strips[0]);
        c.addChild(strips[1]);
        host.left = c.prepare();

        c = new HorizontalLayout(0, Dimens.spacing);
        c.addChild(strips[2]);
        c.addChild(strips[3]);
        host.right = c.prepare();

        host.center = new FitWrapper(h.prepare());

        // The whole tree is placed at this panel's x, y, width and height and is not kept after
        // this call.
        host.place(x, y, width, height);
    }
}
