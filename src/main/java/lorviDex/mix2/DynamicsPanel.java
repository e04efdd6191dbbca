/*
 * Shows the dynamics settings of one band of a Parameter, plus five BandSection sub-panels. Update
 * binds every widget to slots in the parameter's probes and options arrays at a per-band offset
 * and wires each section's step controls to the mixer automation buffer. The panel listens to the
 * peak-meter slot so that changes to it switch every band section between its level and gain
 * control through updateBandBypass. Layout puts the main knobs at the left, the band sections in
 * the centre and a button row along the bottom.
 */
package lorviDex.mix2;

import lorviDex.binding4.FloatControl;
import lorviDex.bind.BooleanToFloatBinding;
import lorviDex.bind.IntToFloatBinding;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.compressor.StepGainControl;
import lorviDex.compressor.StepLevelControl;
import lorviDex.sliders.ArcSlider;
import lorviDex.grid.LayoutBase;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.options2.Option;
import lorviDex.selector.OptionSelector;
import lorviDex.text.NamedValue;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.menu.SpacerWidget;

public final class DynamicsPanel extends LayoutBase implements ValueListener
{
  private FloatControl         source;
  private final ToggleButton   activeButton                = new ToggleButton(owner, "Active"), sbcButton = new ToggleButton(owner, "SBC"), autoButton = new ToggleButton(owner, "Auto"), peakMeterButton = new ToggleButton(owner, "Peak Meter");
  /**
   * Five sections are created in the constructor; the slot arithmetic in update (13 plus three per
   * section) uses slots 13 to 27, leaving slot 28 for the peak meter.
   */
  private final BandSection[]  bandSections                = new BandSection[5];
  private final OptionSelector slopeSelector               = new OptionSelector(owner, "Slope");
  private final ArcSlider      thresholdKnob               = new ArcSlider(owner), ratioKnob = new ArcSlider(owner), attackKnob = new ArcSlider(owner), releaseKnob = new ArcSlider(owner), kneeKnob = new ArcSlider(owner), makeupKnob = new ArcSlider(owner), mixKnob = new ArcSlider(owner), outputKnob = new ArcSlider(owner);

  public DynamicsPanel(GameRoot owner)
  {
    super(owner);

    addChild(activeButton);
    addChild(sbcButton);
    addChild(autoButton);
    addChild(peakMeterButton);
    addChild(thresholdKnob);
    addChild(ratioKnob);
    addChild(attackKnob);
    addChild(releaseKnob);
    addChild(kneeKnob);
    addChild(makeupKnob);
    addChild(mixKnob);
    addChild(outputKnob);
    addChild(slopeSelector);

    for(int i = 0; i < bandSections.length; i++)
    {
      bandSections[i] = new BandSection(owner);
      addChild(bandSections[i]);
    }
  }

  @Override
  public final void update(Parameter parameter, int channel, int band)
  {
    // The parameter's index feeds the automation-buffer index computed for each section below.
    int gr = parameter.index;

    // each band's settings occupy 29 slots
    int ofs          = band * 29;
    Option[]  params = parameter.options;
    activeButton.bindSourceNoSave(new BooleanToFloatBinding(parameter.probes[ofs]));
    thresholdKnob.bindItemWithRange(parameter.probes[ofs + 2], params[ofs + 2].control);
    ratioKnob.bindItemWithRange(parameter.probes[ofs + 3], params[ofs + 3].control);
    attackKnob.bindItemWithRange(parameter.probes[ofs + 4], params[ofs + 4].control);
    autoButton.bindSourceNoSave(new BooleanToFloatBinding(parameter.probes[ofs + 5]));
    releaseKnob.bindItemWithRange(parameter.probes[ofs + 6], params[ofs + 6].control);
    sbcButton.bindSourceNoSave(new BooleanToFloatBinding(parameter.probes[ofs + 7]));
    kneeKnob.bindItemWithRange(parameter.probes[ofs + 8], params[ofs + 8].control);
    makeupKnob.bindItemWithRange(parameter.probes[ofs + 10], params[ofs + 10].control);
    slopeSelector.bind(new IntToFloatBinding(parameter.probes[ofs + 9]), new NamedValue[]{NamedValue.of("48dB"), NamedValue.of("24dB")});
    mixKnob.bindItemWithRange(parameter.probes[ofs + 11], params[ofs + 11].control);
    outputKnob.bindItemWithRange(parameter.probes[ofs + 12], params[ofs + 12].control);
    // Slot 28 of the band is the control the listener watches; it is also what invalidate later
    // detaches from.
    source = parameter.probes[ofs + 28];
    peakMeterButton.bindSourceNoSave(new BooleanToFloatBinding(source));
    source.addListener(this);

    AbstractLayer mod = resources.mixer.automation;

    for(int i = 0; i < bandSections.length; i++)
    {
      BandSection volume = bandSections[i];
      FloatControl[] controls = parameter.probes;
      Option[] parameters = parameter.options;
      // Each section takes three consecutive slots; for band 1 (offset 29), section 2 uses slots
      // 29 + 6 + 13 = 48, 49 and 50.
      int bandOfs = ofs + i * 3;
      // Buffer index for this section: with parameter index 3, section 2 and band 1 it is 30 + 4 +
      // 1 = 35.
      int bltLower   = gr * 10 + (i << 1) + band;

      volume.bandKnob.bindItemWithRange(controls[bandOfs + 13], parameters[bandOfs + 13].control);
      volume.bandMixKnob.bindItemWithRange(controls[bandOfs + 14], parameters[bandOfs + 14].control);
      volume.bypassButton.bindSourceNoSave(new BooleanToFloatBinding(controls[bandOfs + 15]));
      StepLevelControl switchControl       = volume.bypassSwitch;
      Value buffer = mod.buffer;

      // Without an automation buffer the level control is switched off; the gain control below is
      // still pointed at the same possibly null buffer.
      if(buffer == null ) switchControl.enabled = false;
      else
      {
        switchControl.enabled = true;
        switchControl.index = bltLower;
        switchControl.source = buffer;
      }

      StepGainControl gainControl = volume.bandMeter;
      gainControl.index = bltLower;
      gainControl.source = mod.buffer;
    }

    // Runs after the loop so the enabled state of each level/gain pair comes from the current
    // peak-meter value, overriding the plain enabled flag set above.
    updateBandBypass((Float)source.getValue());
  }

  @Override
  public final void dataChanged(Object p1, Object p2, Object p3)
  {
    // Treats the first argument as the new Float value of the watched slot and reapplies it to all
    // sections.
    updateBandBypass((Float)p1);
  }

  @Override
  public final void invalidate()
  {
    super.invalidate();
    // Detaches from the slot bound in the most recent update; before any update, source is null.
    source.removeListener(this);
  }

  @Override
  public final void layout()
  {
    BorderLayout vlayout = new BorderLayout(Dimens.unit);
    // sideSpanMode and crossMode are set to 1 on the outer layouts; the same values recur in the
    // other panels.
    vlayout.sideSpanMode = 1;
    HorizontalLayout r1 = new HorizontalLayout(0, Dimens.unit);
    r1.crossMode = 1;
    VerticalLayout r2 = new VerticalLayout(4, Dimens.unit);

    r2.addChild(activeButton);
    r2.addChild(thresholdKnob);
    r2.addChild(ratioKnob);
    r2.addChild(attackKnob);
    r2.addChild(autoButton);
    r1.addChild(r2.prepare());
    r2 = new VerticalLayout(0, Dimens.unit);
    r2.addChild(slopeSelector);
    r2.addChild(kneeKnob);
    r2.addChild(makeupKnob);
    r2.addChild(new SpacerWidget(owner));

    r1.addChild(r2.prepare());
    r1.addChild(new SpacerWidget(owner));

    vlayout.left = r1.prepare();
    // The band row uses twice the usual spacing, and spacers at both ends sit around the sections.
    r1 = new HorizontalLayout(4, Dimens.unit * 2);
    r1.addChild(new SpacerWidget(owner));

    for(int i = 0; i < bandSections.length; i++)
      r1.addChild(bandSections[i]);

    r1.addChild(new SpacerWidget(owner));
    vlayout.center = r1.prepare();
    r1 = new HorizontalLayout(0, Dimens.unit);
    r1.addChild(sbcButton);
    r1.addChild(releaseKnob);
    r1.addChild(peakMeterButton);
    r1.addChild(outputKnob);
    r1.addChild(mixKnob);
    // The bottom button row is wrapped in a FitWrapper before it becomes the border layout's
    // bottom part.
    vlayout.bottom = new FitWrapper(r1.prepare());

    vlayout.place(x, y, width, height);
  }

  private void updateBandBypass(Float val)
  {
    // A value of exactly 1 leaves v false, so every section enables its level control; any other
    // value, including 0, enables the gain control instead.
    boolean v = val != 1;

    for(int i = 0; i < bandSections.length; i++)
      bandSections[i].setBypassed(v);
  }
}
