/*
 * Shows two rows of split sliders between four meter strips and binds them to a Parameter. The
 * constructor creates every child once: the four meters, then lowCount low sliders and highCount
 * high sliders. update binds the low sliders to the first probe/option entries and the high
 * sliders to the entries after them, then points the meters at this layer's automation outputs.
 * layout builds a fresh layout tree on each call, with two meters on each side and both slider
 * rows in a bar group at the centre, and then places it.
 */
package lorviDex.mix2;

import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;
import lorviDex.knob.ItemStrip;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.options2.Option;
import lorviDex.grid.LayoutBase;
import lorviDex.mixer.MixerBase;
import lorviDex.slider2.SplitSlider;
import lorviDex.listeners.Dimens;

public class BandGroupPanel extends LayoutBase {
    /**
     * Always four strips; applyRouting gives strip b the automation output at layerIndex * 4 + b.
     */
    protected final ItemStrip[] bandMeters = new ItemStrip[4];
    protected final HighlightWidget titleBar = new HighlightWidget(owner);
    protected final SplitSlider[] lowBands;
    protected final SplitSlider[] highBands;

    /**
     * update reads probes and options 0 to lowCount + highCount - 1, so any preset passed to it
     * needs at least that many entries.
     */
    public BandGroupPanel(GameRoot game, int lowCount, int highCount) {
        super(game);

        addChild(titleBar);
        lowBands = new SplitSlider[lowCount];
        highBands = new SplitSlider[highCount];

        MixerBase session = resources.mixer;
        for (int i = 0; i < bandMeters.length; i++) {
            bandMeters[i] = new ItemStrip(game, session);
            addChild(bandMeters[i]);
        }

        for (int i = 0; i < lowBands.length; i++) {
            SplitSlider it = new SplitSlider(game);
            addChild(it);
            lowBands[i] = it;
        }

        for (int i = 0; i < highBands.length; i++) {
            SplitSlider it = new SplitSlider(game);
            addChild(it);
            highBands[i] = it;
        }
    }

    public BandGroupPanel(GameRoot game, Parameter layout) {
        // The slider count comes from the layout parameter's option count, split by the protected
        // constructor below.
        this(game, layout.options.length);
    }

    protected BandGroupPanel(GameRoot game, int count) {
        // The low row gets the rounded-down half. For example, 7 gives 3 low and 4 high sliders,
        // and 1 gives no low sliders and 1 high slider.
        this(game, count / 2, count - count / 2);
    }

    @Override
    public void update(Parameter preset, int layerIndex, int renderFlags) {
        Option[] opts = preset.options;
        for (int i = 0; i < lowBands.length; i++) {
            // Low sliders take entries 0 to lowBands.length - 1 in order.
            lowBands[i].bind(preset.probes[i], opts[i].control);
        }

        // High sliders continue straight after the low ones. With 3 low sliders, the high sliders
        // bind to entries 3, 4, 5 and so on.
        int offset1 = lowBands.length;
        for (int i = 0; i < highBands.length; i++) {
            highBands[i].bind(preset.probes[offset1 + i], opts[offset1 + i].control);
        }

        applyRouting(layerIndex);
    }

    protected final void applyRouting(int layerIndex) {
        AbstractLayer as = resources.mixer.automation;
        // Shifting left by 2 multiplies by 4, so each layer owns four consecutive outputs. Layer 2
        // uses outputs 8 to 11.
        int outBase = layerIndex << 2;
        for (int b = 0; b < bandMeters.length; b++) {
            bandMeters[b].setSource(as.outputs[outBase + b]);
        }
    }

    @Override
    public void layout() {
        for (ItemStrip m : bandMeters) {
            // Meter height follows the panel's current height, so it must be reset on every layout
            // pass.
            m.setPreferredHeight(height * 0.5f);
        }

        BarGroup classChartBars = new BarGroup(2);

        LinearLayout lowRow = new HorizontalLayout(4, Dimens.spacing);
        for (SplitSlider b : lowBands) {
            lowRow.addChild(b);
        }
        classChartBars.addBar(lowRow.prepare(), 1);

        LinearLayout highRow = new HorizontalLayout(4, Dimens.spacing);
        for (SplitSlider b : highBands) {
            highRow.addChild(b);
        }
        classChartBars.addBar(highRow.prepare(), 0.7f);

        BorderLayout root = new BorderLayout(Dimens.spacing);

        LinearLayout leftMeters = new HorizontalLayout(0, Dimens.spacing);
        leftMeters.addChild(bandMeters[0]);
        leftMeters.addChild(bandMeters[1]);
        root.left = leftMeters.prepare();

        LinearLayout rightMeters = new HorizontalLayout(0, Dimens.spacing);
        rightMeters.addChild(bandMeters[2]);
        rightMeters.addChild(bandMeters[3]);
        root.right = rightMeters.prepare();

        // The bar group's extent, padded, is wrapped together with titleBar and becomes the centre
        // of the border layout.
        BoundsForwarder scaleBox = new BoundsForwarder(new PaddedBox(classChartBars.computeExtent()).refreshPreferredSize(), titleBar);
        FitWrapper centered = new FitWrapper(scaleBox);
        root.center = centered;

        // Nothing is positioned until this call, because every earlier step only builds the tree.
        root.place(x, y, width, height);
    }
}
