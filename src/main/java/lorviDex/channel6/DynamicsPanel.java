/*
 * Shows a track's dynamics processor: a meter, a frequency control, eight arc sliders, three pairs
 * of mode toggles, an auto toggle and a filter panel. update casts the track's pan to
 * DynamicsProcessor once hasPan holds, binds every control, and registers this panel on the
 * processor's color value when it exists. dataChanged passes each change to setBypassed, which
 * turns the timing and curve toggles off while the value is true. invalidate unregisters from the
 * last track's color value, and draw paints highlights and the frequency track beneath the
 * children only while enabled.
 */
package lorviDex.channel6;

import lorviDex.bind.FloatToIntBinding;
import lorviDex.bind.IntEqualsBinding;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.chart.RatioBox;
import lorviDex.gm.DynamicsProcessor;
import lorviDex.filter4.FilterFrequencyControl;
import lorviDex.filter4.FilterPanel;
import lorviDex.geometry2.LayoutItem;
import lorviDex.knob.BarItem;
import lorviDex.knob.CurveView;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ValueListener;
import lorviDex.panel2.StripPanel;
import lorviDex.sliders.ArcSlider;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;

public final class DynamicsPanel extends StripPanel implements ValueListener
  {
    private final BarItem dynamicsKnobs;
    private final ToggleButton peakButton;
    private final ToggleButton rmsButton;
    private final ToggleButton linButton;
    private final ToggleButton logButton;
    private final HighlightWidget modeRowHighlight;
    private final HighlightWidget levelRowHighlight;
    private final HighlightWidget sliderRowHighlight;
    private final HighlightWidget buttonRowsHighlight;
    private final ToggleButton autoButton;
    private final ToggleButton compButton;
    private final ToggleButton expButton;
    private final ToggleButton dynamicsBinding;
    private final FilterFrequencyControl frequencyControl;
    private final ArcSlider thresholdKnob, ratioKnob, kneeKnob, makeupKnob, attackKnob, releaseKnob, holdKnob, rangeKnob;
    /**
     * The block in update that configures this view runs only when the field is non-null.
     */
    private CurveView meterBinding;
    /**
     * Kept so invalidate can find the color value to unregister from.
     */
    private Track currentChannel;
    private final FilterPanel filterPanel;

    @Override
    public final void dataChanged(Object newValue, Object sender, Object sub) {
        // The value is cast to Boolean; a null value would fail when setBypassed unboxes it.
        DynamicsPanel.this.setBypassed((Boolean) newValue);
    }


    public DynamicsPanel(GameRoot root) {
        super(root);
        this.linButton = new ToggleButton(this.owner, "Lin");
        this.logButton = new ToggleButton(this.owner, "Log");
        this.peakButton = new ToggleButton(this.owner, "Peak");
        this.rmsButton = new ToggleButton(this.owner, "RMS");
        this.compButton = new ToggleButton(this.owner, "Comp");
        this.expButton = new ToggleButton(this.owner, "Exp");
        this.autoButton = new ToggleButton(this.owner, "Auto");
        this.frequencyControl = new FilterFrequencyControl(this.owner, true);
        this.kneeKnob = new ArcSlider(this.owner);
        this.makeupKnob = new ArcSlider(this.owner);
        this.thresholdKnob = new ArcSlider(this.owner);
        this.ratioKnob = new ArcSlider(this.owner);
        this.rangeKnob = new ArcSlider(this.owner);
        this.attackKnob = new ArcSlider(this.owner);
        this.releaseKnob = new ArcSlider(this.owner);
        this.holdKnob = new ArcSlider(this.owner);
        this.filterPanel = new FilterPanel(this.owner);
        this.sliderRowHighlight = new HighlightWidget(this.owner);
        this.modeRowHighlight = new HighlightWidget(this.owner);
        this.levelRowHighlight = new HighlightWidget(this.owner);
        this.buttonRowsHighlight = new HighlightWidget(this.owner);
        MixerBase mixer = this.resources.mixer;
        this.dynamicsKnobs = new BarItem(root, mixer.levelSource.dynamicsMeter, true);
        // Lin and Log share one value in update, as do Peak and RMS; only the first of each pair
        // has invertState set.
        this.linButton.invertState = true;
        this.peakButton.invertState = true;
        this.dynamicsBinding = new ToggleButton(root, this.layoutEngine.busInfo.getName());
        addChild(this.dynamicsKnobs);
        addChild((BaseWidget) this.autoButton);
        addChild((BaseWidget) this.frequencyControl);
        addChild((BaseWidget) this.dynamicsBinding);
        addChild((BaseWidget) this.thresholdKnob);
        addChild((BaseWidget) this.ratioKnob);
        addChild((BaseWidget) this.kneeKnob);
        addChild((BaseWidget) this.makeupKnob);
        addChild((BaseWidget) this.attackKnob);
        addChild((BaseWidget) this.releaseKnob);
        addChild((BaseWidget) this.holdKnob);
        addChild((BaseWidget) this.linButton);
        addChild((BaseWidget) this.logButton);
        addChild((BaseWidget) this.peakButton);
        addChild((BaseWidget) this.rmsButton);
        addChild((BaseWidget) this.expButton);
        addChild((BaseWidget) this.compButton);
        addChild((BaseWidget) this.rangeKnob);
        addChild((BaseWidget) this.filterPanel);
    }

    @Override
    public final void update(Track session, MixerBase channel) {
        this.currentChannel = session;
        if (!session.hasPan()) {
            // With no pan, draw returns early and no control is rebound.
            this.enabled = false;
            return;
        }
        this.enabled = true;
        // A track whose hasPan is true must hold a DynamicsProcessor, or this cast throws.
        DynamicsProcessor panner = (DynamicsProcessor) session.pan;
        this.dynamicsKnobs.setSource(panner.cache);
        this.dynamicsBinding.bindSourceNoSave(panner.target);
        if (this.meterBinding != null) {
            CurveView curveView = this.meterBinding;
            // Maps the curve through the knee's range, reads the processor cache, and subscribes
            // the view to the renderer.
            curveView.mapper = panner.knee.getRange();
            curveView.subscription = panner.renderer;
            curveView.valueSource = panner.cache;
            curveView.subscription.setListener(curveView);
        }
        this.kneeKnob.bindItem(panner.knee);
        // The ratio (an int choice) goes through a float-to-int binding. The others bind directly.
        this.makeupKnob.bindItem(panner.source);
        this.thresholdKnob.bindItem(panner.minValue);
        this.ratioKnob.bindItem(new FloatToIntBinding(panner.maxValue));
        this.attackKnob.bindItem(panner.title);
        this.releaseKnob.bindItem(panner.unit);
        this.holdKnob.bindItem(panner.label);
        this.frequencyControl.bindState(session, channel);
        this.linButton.bindSourceNoSave(panner.step);
        this.logButton.bindSourceNoSave(panner.step);
        this.peakButton.bindSourceNoSave(panner.offset);
        this.rmsButton.bindSourceNoSave(panner.offset);
        if (panner.color != null) {
            // Each update adds this listener again; invalidate removes it once from the last
            // track's value.
            panner.color.addListener(this);
            this.autoButton.setEnabled(true);
            this.autoButton.bindSourceNoSave(panner.color);
            // Applies the current value at once so the disabled controls match it before any
            // change event.
            setBypassed((Boolean) panner.color.getValue());
        } else {
            this.autoButton.setEnabled(false);
        }
        this.filterPanel.setSource(panner.listing, session);
        // Comp checks for scale 0 and Exp for scale 1, so a scale of 1 lights Exp and not Comp.
        this.compButton.bindSourceNoSave(new IntEqualsBinding(panner.scale, 0));
        this.expButton.bindSourceNoSave(new IntEqualsBinding(panner.scale, 1));
        this.rangeKnob.bindItem(panner.weight);
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // Covers three cases: no update yet, a track without pan, or a pan without a color value.
        if (this.currentChannel != null && this.currentChannel.hasPan() && this.currentChannel.pan.color != null) {
            this.currentChannel.pan.color.removeListener(this);
        }
    }

    @Override
    public final void layout() {
        float buttonSpacing = Dimens.padding;
        // The meter gets one and a half meter widths.
        float meterWidth = Dimens.meterWidth * 1.5f;
        float toggleWidth = Dimens.buttonWidth;
        float toggleHeight = Dimens.itemHeight;
        BorderLayout borderLayout = new BorderLayout(buttonSpacing);
        LinearLayout linearLayout = new VerticalLayout(4, buttonSpacing);
        linearLayout.addChild(this.dynamicsBinding);
        borderLayout.left = linearLayout.prepare();
        BorderLayout borderLayout2 = new BorderLayout(5.0f * buttonSpacing);
        RatioBox ratioBox = new RatioBox(1.1f);
        BorderLayout borderLayout3 = new BorderLayout(buttonSpacing);
        borderLayout3.center = this.frequencyControl;
        this.dynamicsKnobs.setPreferredWidth(meterWidth);
        borderLayout3.right = this.dynamicsKnobs;
        ratioBox.addChild(borderLayout3);
        borderLayout2.center = ratioBox;
        LinearLayout linearLayout2 = new HorizontalLayout(0, Dimens.padding);
        LinearLayout linearLayout3 = new VerticalLayout(2, Dimens.padding);
        linearLayout3.distribution = 2;
        linearLayout3.spacing = 0.0f;
        linearLayout3.addChild(this.compButton);
        linearLayout3.addChild(this.expButton);
        linearLayout3.prepare();
        // Set after prepare so this preferred size replaces whatever prepare computed; each pair
        // then takes one button's width and height, with spacing 0 between its two buttons.
        linearLayout3.setPreferredSize(toggleWidth, toggleHeight);
        linearLayout2.addChild(linearLayout3);
        LinearLayout linearLayout4 = new VerticalLayout(2, Dimens.padding);
        linearLayout4.distribution = 2;
        linearLayout4.spacing = 0.0f;
        linearLayout4.addChild(this.peakButton);
        linearLayout4.addChild(this.rmsButton);
        linearLayout4.prepare();
        linearLayout4.setPreferredSize(toggleWidth, toggleHeight);
        linearLayout2.addChild(linearLayout4);
        LinearLayout linearLayout5 = new VerticalLayout(2, Dimens.padding);
        linearLayout5.distribution = 2;
        linearLayout5.spacing = 0.0f;
        linearLayout5.addChild(this.linButton);
        linearLayout5.addChild(this.logButton);
        linearLayout5.prepare();
        linearLayout5.setPreferredSize(toggleWidth, toggleHeight);
        linearLayout2.addChild(linearLayout5);
        // The three toggle pairs sit under the graph as one padded, highlighted group.
        borderLayout2.bottom = new FitWrapper(new BoundsForwarder(
          new PaddedBox(linearLayout2.prepare()).refreshPreferredSize(), this.buttonRowsHighlight));
        borderLayout.center = borderLayout2;
        LinearLayout linearLayout6 = new VerticalLayout(4, buttonSpacing);
        linearLayout6.crossMode = 2;
        LinearLayout linearLayout7 = new HorizontalLayout(4, buttonSpacing);
        linearLayout7.addChild(this.attackKnob);
        linearLayout7.addChild(this.releaseKnob);
        linearLayout7.addChild(this.holdKnob);
        linearLayout6.addChild(new BoundsForwarder(new PaddedBox(
          linearLayout7.prepare()).refreshPreferredSize(), this.sliderRowHighlight));
        LinearLayout linearLayout8 = new HorizontalLayout(4, buttonSpacing);
        linearLayout8.addChild(this.makeupKnob);
        linearLayout8.addChild(this.kneeKnob);
        linearLayout8.addChild(this.thresholdKnob);
        linearLayout6.addChild(new BoundsForwarder(new PaddedBox(
          linearLayout8.prepare()).refreshPreferredSize(), this.levelRowHighlight));
        LinearLayout linearLayout9 = new HorizontalLayout(4, buttonSpacing);
        linearLayout9.addChild(this.ratioKnob);
        linearLayout9.addChild(this.rangeKnob);
        // The auto toggle shares a row with the ratio and range sliders.
        linearLayout9.addChild(this.autoButton);
        linearLayout9.prepare();
        linearLayout6.addChild(new BoundsForwarder(new PaddedBox(
          linearLayout9.prepare()).refreshPreferredSize(), this.modeRowHighlight));
        linearLayout6.addChild(this.filterPanel);
        borderLayout.right = linearLayout6.prepare();
        // Same inset as the curve panel: padding at top and bottom.
        borderLayout.place(this.x, this.y + buttonSpacing, this.width, this.height - (2.0f * buttonSpacing));
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch spriteBatch, float alpha) {
        if (!this.enabled) {
            return;
        }
        // Highlights are not children, so they are drawn here before the frequency track and the
        // children.
        this.sliderRowHighlight.draw(spriteBatch, alpha);
        this.modeRowHighlight.draw(spriteBatch, alpha);
        this.buttonRowsHighlight.draw(spriteBatch, alpha);
        this.levelRowHighlight.draw(spriteBatch, alpha);
        this.frequencyControl.drawTrack(spriteBatch, alpha);
        super.draw(spriteBatch, alpha);
    }

    private void setBypassed(Boolean newvalue) {
        // True disables release, attack, hold, Lin and Log; false enables them again.
        Boolean enabled = !newvalue;
        this.releaseKnob.setEnabled(enabled);
        this.attackKnob.setEnabled(enabled);
        this.holdKnob.setEnabled(enabled);
        this.linButton.setEnabled(enabled);
        this.logButton.setEnabled(enabled);
    }

    @Override
    public final LayoutItem createDrawable() {
        return null;
    }

    @Override
    public final void setListener(ClickListener listener) {
    }
  }
