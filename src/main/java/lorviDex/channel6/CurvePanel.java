/*
 * Shows a track's gain Sheet: a level meter, a response graph, five arc sliders, a curve selector,
 * a heading toggle and a filter panel. update binds all of them to the Sheet and to the mixer's
 * level source, or only clears enabled5 when the track has no gain. draw skips every widget while
 * enabled5 is false and otherwise paints the row highlights and graph track beneath the children.
 * layout places the labels on the left, the graph and meter in the centre, and the knob rows and
 * filter panel on the right.
 */
package lorviDex.channel6;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.chart.RatioBox;
import lorviDex.filter4.FilterPanel;
import lorviDex.filter4.FilterResponseControl;
import lorviDex.geometry2.LayoutItem;
import lorviDex.knob.BarItem;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.model.Sheet;
import lorviDex.panel2.StripPanel;
import lorviDex.selector.OptionSelector;
import lorviDex.sliders.ArcSlider;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;

public final class CurvePanel extends StripPanel
  {
    private final ToggleButton curveLabel;
    private final FilterResponseControl curveGraph;
    private final ArcSlider lowKnob, highKnob, startKnob, endKnob, pivotKnob;
    private final FilterPanel filterPanel;
    private final HighlightWidget firstRowHighlight;
    private final HighlightWidget secondRowHighlight;
    private final BarItem curveSource;
    private final OptionSelector curveBinding;
    /**
     * Read only by draw; while it is false nothing is drawn, but controls keep their earlier
     * bindings.
     */
    private boolean enabled5;

    public CurvePanel(GameRoot root) {
        super(root);
        this.enabled5 = true;
        // The label text comes from the bus info name at construction and is not changed by
        // update.
        this.curveLabel = new ToggleButton(this.owner, layoutEngine.busInfo.getName());
        this.curveBinding = new OptionSelector(this.owner, "Curve");
        this.curveGraph = new FilterResponseControl(this.owner, true);
        this.lowKnob = new ArcSlider(this.owner);
        this.highKnob = new ArcSlider(this.owner);
        this.startKnob = new ArcSlider(this.owner);
        this.endKnob = new ArcSlider(this.owner);
        this.pivotKnob = new ArcSlider(this.owner);
        this.filterPanel = new FilterPanel(this.owner);
        this.firstRowHighlight = new HighlightWidget(this.owner);
        this.secondRowHighlight = new HighlightWidget(this.owner);
        MixerBase mixer = resources.mixer;
        // Until update runs, the meter reads the mixer's gain meter; update switches it to the
        // Sheet's cache.
        this.curveSource = new BarItem(root, mixer.levelSource.gainMeter, true);
        addChild(this.curveSource);
        addChild((BaseWidget) this.curveGraph);
        addChild((BaseWidget) this.curveLabel);
        addChild((BaseWidget) this.lowKnob);
        addChild((BaseWidget) this.highKnob);
        addChild((BaseWidget) this.startKnob);
        addChild((BaseWidget) this.endKnob);
        addChild((BaseWidget) this.pivotKnob);
        addChild((BaseWidget) this.curveBinding);
        addChild((BaseWidget) this.filterPanel);
    }

    @Override
    public final void update(Track session, MixerBase channel) {
        // Without gain, only the draw flag changes; no controls are rebound or disabled.
        if (!session.hasGain()) {
            this.enabled5 = false;
            return;
        }
        this.enabled5 = true;
        Sheet gainProcessor = session.gain;
        this.curveSource.setSource(gainProcessor.cache);
        this.curveLabel.bindSourceNoSave(gainProcessor.heading);
        // Each slider binds to the Sheet field shown, and no listener is registered, so nothing
        // has to be removed later.
        this.lowKnob.bindItem(gainProcessor.padding);
        this.highKnob.bindItem(gainProcessor.border);
        this.startKnob.bindItem(gainProcessor.footer);
        this.endKnob.bindItem(gainProcessor.width);
        this.pivotKnob.bindItem(gainProcessor.height);
        this.curveBinding.bind(gainProcessor.shading, gainProcessor.columnNames());
        this.filterPanel.setSource(gainProcessor.listing, session);
        // The graph takes both the Sheet and the level source of the mixer passed in.
        this.curveGraph.bindModel(gainProcessor, channel.levelSource);
    }

    @Override
    public final void layout() {
        float buttonSpacing = Dimens.padding;
        BorderLayout borderLayout = new BorderLayout(buttonSpacing);
        LinearLayout linearLayout = new VerticalLayout(0, buttonSpacing);
        linearLayout.addChild(this.curveLabel);
        linearLayout.addChild(this.curveBinding);
        borderLayout.left = linearLayout.prepare();
        // The centre border uses five times the padding, the outer one the padding itself.
        BorderLayout borderLayout2 = new BorderLayout(5.0f * buttonSpacing);
        RatioBox ratioBox = new RatioBox(1.1f);
        BorderLayout borderLayout3 = new BorderLayout(buttonSpacing);
        borderLayout3.center = this.curveGraph;
        borderLayout3.right = this.curveSource;
        // The graph fills the centre and the meter sits to its right, kept to a 1.1 ratio box.
        ratioBox.addChild(borderLayout3);
        borderLayout2.center = ratioBox;
        borderLayout.center = borderLayout2;
        LinearLayout linearLayout2 = new VerticalLayout(4, buttonSpacing);
        linearLayout2.crossMode = 2;
        LinearLayout linearLayout3 = new HorizontalLayout(4, buttonSpacing);
        linearLayout3.addChild(this.startKnob);
        linearLayout3.addChild(this.endKnob);
        linearLayout3.addChild(this.pivotKnob);
        linearLayout2.addChild(new BoundsForwarder(new PaddedBox(
          linearLayout3.prepare()).refreshPreferredSize(), this.firstRowHighlight));
        LinearLayout linearLayout4 = new HorizontalLayout(4, buttonSpacing);
        linearLayout4.addChild(this.highKnob);
        linearLayout4.addChild(this.lowKnob);
        linearLayout2.addChild(new BoundsForwarder(new PaddedBox(
          linearLayout4.prepare()).refreshPreferredSize(), this.secondRowHighlight));
        linearLayout2.addChild(this.filterPanel);
        borderLayout.right = linearLayout2.prepare();
        // Insets the layout by the padding at top and bottom; height 300 and padding 8 place it at
        // y + 8 with height 284.
        borderLayout.place(this.x, this.y + buttonSpacing, this.width, this.height - (2.0f * buttonSpacing));
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch spriteBatch, float alpha) {
        if (!this.enabled5) {
            return;
        }
        // The highlights are not children, so they are drawn here first, followed by the graph
        // track, and super then draws the children on top.
        this.secondRowHighlight.draw(spriteBatch, alpha);
        this.firstRowHighlight.draw(spriteBatch, alpha);
        this.curveGraph.drawTrack(spriteBatch, alpha);
        super.draw(spriteBatch, alpha);
    }

    @Override
    public final LayoutItem createDrawable() {
        return null;
    }

    @Override
    public final void setListener(ClickListener listener) {
    }
  }
