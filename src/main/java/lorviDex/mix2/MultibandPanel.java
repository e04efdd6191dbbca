/*
 * Shows the settings of a multiband Parameter: ten band knobs, a solo knob, an output knob, three
 * toggle buttons and four fader strips fed from the mixer automation layer. Update binds each
 * widget to a fixed slot of the parameter's probes and options arrays and points the faders at
 * four automation outputs chosen by channel. Layout groups the knobs into padded blocks, each
 * paired with a highlight widget, places them in the centre and splits the fader strips between
 * the left and right edges.
 */
package lorviDex.mix2;

import lorviDex.binding4.FloatControl;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.sliders.ArcSlider;
import lorviDex.grid.LayoutBase;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.options2.Option;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;
import lorviDex.bind.BooleanToFloatBinding;

public final class MultibandPanel extends LayoutBase
{
  /**
   * Slot numbers in update do not follow the order these fields are declared in; lowMidGain, for
   * example, is slot 3 while lowMidFreq is slot 2.
   */
  protected final ArcSlider    lowGain    = new ArcSlider(owner), lowMidGain = new ArcSlider(owner),  midGain       = new ArcSlider(owner), highMidGain = new ArcSlider(owner), highGain     = new ArcSlider(owner);
  protected final ArcSlider    bandSolo   = new ArcSlider(owner);
  protected final ArcSlider    lowFreq    = new ArcSlider(owner), lowMidFreq = new ArcSlider(owner),  midFreq        = new ArcSlider(owner), highMidFreq = new ArcSlider(owner), highFreq     = new ArcSlider(owner);
  protected final ArcSlider    outputGain = new ArcSlider(owner);
  private final ToggleButton xFeedButton = new ToggleButton(owner, "X-Feed"), dryButton = new ToggleButton(owner, "Dry"), monoButton = new ToggleButton(owner, "Mono");
  protected final ItemStrip[] bandFaders = new ItemStrip[4];
  protected final HighlightWidget inputMeter        = new HighlightWidget(owner), outputMeter = new HighlightWidget(owner), gainReductionMeter = new HighlightWidget(owner), bandMeter = new HighlightWidget(owner);

  public MultibandPanel(GameRoot owner)
  {
    super(owner);
    addChild(inputMeter);
    addChild(outputMeter);
    addChild(gainReductionMeter);
    addChild(bandMeter);
    addChild(lowMidGain);
    addChild(lowGain);
    addChild(midGain);
    addChild(highMidGain);
    addChild(highGain);
    addChild(bandSolo);
    addChild(lowFreq);
    addChild(lowMidFreq);
    addChild(midFreq);
    addChild(highMidFreq);
    addChild(highFreq);
    addChild(outputGain);
    addChild(xFeedButton);
    addChild(dryButton);
    addChild(monoButton);
    for(int i = 0; i < bandFaders.length; i++)
    {
      // Fader strips are given the mixer at construction; their sources are set in update.
      bandFaders[i] = new ItemStrip(owner, resources.mixer);
      addChild(bandFaders[i]);
    }
  }

  @Override
  public final void update(Parameter parameter, int channel, int band)
  {
    Option[] parameters = parameter.options;
    FloatControl[] controllers = parameter.probes;
    lowGain.bindItemWithRange(controllers[0], parameters[0].control);
    lowFreq.bindItemWithRange(controllers[1], parameters[1].control);
    lowMidFreq.bindItemWithRange(controllers[2], parameters[2].control);
    lowMidGain.bindItemWithRange(controllers[3], parameters[3].control);
    midGain.bindItemWithRange(controllers[4], parameters[4].control);
    highMidGain.bindItemWithRange(controllers[5], parameters[5].control);
    highGain.bindItemWithRange(controllers[6], parameters[6].control);
    midFreq.bindItemWithRange(controllers[7], parameters[7].control);
    highMidFreq.bindItemWithRange(controllers[8], parameters[8].control);
    bandSolo.bindItemWithRange(controllers[9], parameters[9].control);
    highFreq.bindItemWithRange(controllers[10], parameters[10].control);
    outputGain.bindItemWithRange(controllers[11], parameters[11].control);
    // Slots 12 to 14 are toggles, each wrapped in a BooleanToFloatBinding so the button can drive
    // a float control.
    xFeedButton.bindSourceNoSave(new BooleanToFloatBinding(controllers[12]));
    monoButton.bindSourceNoSave(new BooleanToFloatBinding(controllers[13]));
    dryButton.bindSourceNoSave(new BooleanToFloatBinding(controllers[14]));

    AbstractLayer mod = resources.mixer.automation;
    // Four outputs per channel: channel 3 reads automation outputs 12 to 15.
    for(int i = 0, n = channel << 2; i < bandFaders.length; i++)
      bandFaders[i].setSource(mod.outputs[i + n]);
  }

  @Override
  public final void layout()
  {
    // resize strips
    for(ItemStrip b : bandFaders) b.setPreferredHeight(0.5f * height);

    // Knob rows inside each block are separated by six units.
    float v = Dimens.unit * 6;

    HorizontalLayout r1 = new HorizontalLayout(0, Dimens.unit), r2 = new HorizontalLayout(0, Dimens.unit), r3 = new HorizontalLayout(0, Dimens.unit), r4 = new HorizontalLayout(0, Dimens.unit), r5 = new HorizontalLayout(0, Dimens.unit), r6 = new HorizontalLayout(0, Dimens.unit), r7 = new HorizontalLayout(0, Dimens.unit);
    r1.addChild(lowGain);
    r1.addChild(lowMidGain);
    r1.addChild(lowFreq);
    r2.addChild(lowMidFreq);
    r2.addChild(midGain);
    r2.addChild(highMidGain);
    r3.addChild(midFreq);
    r3.addChild(highMidFreq);
    r4.addChild(highFreq);
    r4.addChild(outputGain);

    // Three blocks are built: low and low-mid controls, the high gain over the mid and high-mid
    // frequencies, and the solo knob over the high frequency and output.
    VerticalLayout m1 = new VerticalLayout(0, v);
    m1.addChild(r1.prepare());
    m1.addChild(r2.prepare());
    VerticalLayout m2 = new VerticalLayout(0, v);
    m2.addChild(highGain);
    m2.addChild(r3.prepare());
    VerticalLayout m3 = new VerticalLayout(0, v);
    m3.addChild(bandSolo);
    m3.addChild(r4.prepare());

    VerticalLayout vertical2 = new VerticalLayout(0, Dimens.unit);
    // Each block is padded and then paired with one highlight widget through a BoundsForwarder;
    // the toggle row below gets bandMeter the same way.
    vertical2.addChild(new BoundsForwarder(new PaddedBox(m1.prepare()).refreshPreferredSize(), inputMeter));
    r6.addChild(dryButton);
    r6.addChild(xFeedButton);
    r6.addChild(monoButton);
    vertical2.addChild(new BoundsForwarder(new PaddedBox(r6.prepare()).refreshPreferredSize(), bandMeter));
    r5.addChild(vertical2.prepare());
    r5.addChild(new BoundsForwarder(new PaddedBox(m2.prepare()).refreshPreferredSize(), outputMeter));
    r5.addChild(new BoundsForwarder(new PaddedBox(m3.prepare()).refreshPreferredSize(), gainReductionMeter));

    BorderLayout vlayout = new BorderLayout(Dimens.unit);
    r7.addChild(bandFaders[0]);
    r7.addChild(bandFaders[1]);
    // The first two fader strips go on the left edge and the last two on the right, with the knob
    // blocks fitted into the centre.
    vlayout.left = r7.prepare();
    r7 = new HorizontalLayout(0, Dimens.unit);
    r7.addChild(bandFaders[2]);
    r7.addChild(bandFaders[3]);
    vlayout.right = r7.prepare();
    vlayout.center = new FitWrapper(r5.prepare());

    vlayout.place(x, y, width, height);
  }
}
