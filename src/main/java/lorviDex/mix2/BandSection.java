/*
 * Groups one band's controls: a bypass toggle, two knobs and a level/gain control pair, drawn
 * inside a highlight panel. DynamicsPanel creates several of these, binds the public fields
 * directly, and calls setBypassed to choose which of the two step controls is active.
 */
package lorviDex.mix2;

import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.compressor.StepGainControl;
import lorviDex.compressor.StepLevelControl;
import lorviDex.sliders.ArcSlider;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

final class BandSection extends GroupPanel
{
  private final HighlightWidget bandPanel = new HighlightWidget(owner);
  final ToggleButton bypassButton = new ToggleButton(owner, "Bypass");
  final ArcSlider bandKnob = new ArcSlider(owner);
  final ArcSlider bandMixKnob = new ArcSlider(owner);
  final StepLevelControl bypassSwitch = new StepLevelControl(owner);
  final StepGainControl bandMeter = new StepGainControl(owner);

  BandSection(GameRoot owner)
  {
    super(owner);
    addChild(bandPanel);
    addChild(bypassButton);
    addChild(bandKnob);
    addChild(bandMixKnob);
    addChild(bypassSwitch);
    addChild(bandMeter);
    addChild(bandMixKnob);
  }

  @Override
  public final LayoutItem createDrawable()
  {
    HorizontalLayout h = new HorizontalLayout(0, Dimens.unit);
    VerticalLayout r1 = new VerticalLayout(4, Dimens.unit);
    r1.addChild(bypassButton);
    r1.addChild(bandKnob);
    r1.addChild(bandMixKnob);

    h.addChild(r1.prepare());
    // The step level and gain controls share one set of bounds through a BoundsForwarder, and that
    // area is given the knob column's preferred height so both columns end at the same height.
    BoundsForwarder rms = new BoundsForwarder(bypassSwitch, bandMeter);
    rms.setPreferredHeight(r1.getPreferredSize().y);
    h.addChild(rms);
    PaddedBox pBox = new PaddedBox(h.prepare());
    LayoutItem res = pBox.refreshPreferredSize();
    
    // The padded control group is paired with bandPanel through a BoundsForwarder, the same
    // wrapping MultibandPanel uses for its meters.
    BoundsForwarder drawable = new BoundsForwarder(res, this.bandPanel);
    return drawable;
  }

  /**
   * Exactly one of the pair is enabled at a time: true enables the gain control and disables the
   * level control, false does the opposite.
   */
  final void setBypassed(boolean b)
  {
    bandMeter.setEnabled(b);
    bypassSwitch.setEnabled(!b);
  }
}
