/*
 * Shows a two-channel panel for a Parameter, either as left/right or as mid/side, with four knobs,
 * two mode toggles, four dB fader strips and four level meters. Update binds knobs and toggles to
 * the parameter's first six slots and, unless the parameter is a DualDeEsser, listens to slot 5 as
 * the M/S switch so the labels and mid/side knobs follow it. Fader strips and meters read from the
 * mixer automation layer at offsets derived from the channel number. Layout positions everything
 * by hand in two boxes, channel A above and channel B below, with the M/S button between them.
 */
package lorviDex.mix2;

import lorviDex.binding4.FloatControl;
import lorviDex.bind.BooleanToFloatBinding;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.compressor.LevelControl;
import lorviDex.sliders.ArcSlider;
import lorviDex.effects4.DualDeEsser;
import lorviDex.grid.LayoutBase;
import lorviDex.knob.IndexedItem;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.options2.Option;
import lorviDex.parameters.DbScale;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;

public final class MidSidePanel extends LayoutBase implements ValueListener
{
  private final ToggleButton  midSideButton = new ToggleButton(owner, "M/S");
  private final Label         channelAFader = new Label(owner, "A", 1), channelBFader = new Label(owner, "B", 1);
  /**
   * Faders and meters are indexed so that even entries sit in box A and odd entries in box B,
   * matching the even and odd source offsets bound in update.
   */
  private final ItemStrip[]   channelFaders = new ItemStrip[4];
  private final HighlightWidget channelAMeter = new HighlightWidget(owner), channelBMeter = new HighlightWidget(owner);
  private final IndexedItem[] meterStrips   = new IndexedItem[4];

  private final ArcSlider     leftKnob, rightKnob;
  private final ToggleButton  modeToggleA;
  private final ArcSlider     midKnob, sideKnob;
  private final ToggleButton  modeToggleB;
  /** The M/S switch this panel listened to at the last update that had one. */
  private Value               midSide;

  public MidSidePanel(GameRoot owner)
  {
    super(owner);

    addChild(channelAMeter);
    addChild(channelBMeter);
    addChild(channelAFader);
    addChild(channelBFader);
    addChild(midSideButton);

    leftKnob = new ArcSlider(owner);
    rightKnob = new ArcSlider(owner);
    modeToggleA = new ToggleButton(owner, "Male");
    addChild(leftKnob);
    addChild(rightKnob);
    addChild(modeToggleA);

    midKnob = new ArcSlider(owner);
    sideKnob = new ArcSlider(owner);
    modeToggleB = new ToggleButton(owner, "Male");
    addChild(midKnob);
    addChild(sideKnob);
    addChild(modeToggleB);

    // Each fader strip is created without a mixer and given a dB scale; its source is set later in
    // update.
    for(int i = 0; i < channelFaders.length; i++)
    {
      ItemStrip s = new ItemStrip(owner, null);
      s.setValues(new DbScale());
      addChild(s);
      channelFaders[i] = s;
    }

    for(int i = 0; i < meterStrips.length; i++)
    {
      meterStrips[i] = new LevelControl(this.owner);
      addChild(meterStrips[i]);
    }
  }

  @Override
  public final void update(Parameter parameter, int channel, int band)
  {
    Option[]   parameters = parameter.options;
    FloatControl[] controllers = parameter.probes;
    // The listener is removed from the previous switch before rebinding, so repeated updates do
    // not leave the panel listening to several switches.
    if(midSide != null)
      midSide.removeListener(this);
    
    // A DualDeEsser uses slot 5 as a second mode toggle, so the M/S button is disabled and the
    // labels are not changed.
    if(parameter instanceof DualDeEsser)
    {
      leftKnob.bindItemWithRange(controllers[0], parameters[0].control);
      rightKnob.bindItemWithRange(controllers[1], parameters[1].control);
      midKnob.bindItemWithRange(controllers[2], parameters[2].control);
      sideKnob.bindItemWithRange(controllers[3], parameters[3].control);
      modeToggleA.bindSourceNoSave(new BooleanToFloatBinding(controllers[4]));
      modeToggleB.bindSourceNoSave(new BooleanToFloatBinding(controllers[5]));
      midSideButton.setEnabled(false);
    }
    else
    {
      leftKnob.bindItemWithRange(controllers[0], parameters[0].control);
      rightKnob.bindItemWithRange(controllers[1], parameters[1].control);
      midKnob.bindItemWithRange(controllers[2], parameters[2].control);
      sideKnob.bindItemWithRange(controllers[3], parameters[3].control);
      modeToggleA.bindSourceNoSave(new BooleanToFloatBinding(controllers[4]));
      modeToggleB.setEnabled(false);
      // Slot 5 becomes the M/S switch: its value is read once to set the labels now, and the
      // listener keeps them in step afterwards.
      Value mida = midSide = new BooleanToFloatBinding(controllers[5]);
      mida.addListener(this);
      Boolean isMidSide = (Boolean)mida.getValue();
      setMidSideMode(isMidSide);
      midSideButton.bindSourceNoSave(mida);
    }

    AbstractLayer mod  = resources.mixer.automation;
    // Four fader sources per channel: channel 2 uses automation outputs 8 to 11.
    int   n    = channel << 2;

    for(int i = 0; i < channelFaders.length; i++)
      channelFaders[i].setSource(mod.outputs[n + i]);

    // Meters use ten buffer slots per channel; box A gets offsets 0 and 2, box B offsets 1 and 3,
    // so meterStrips[1] reads n + 2 and meterStrips[2] reads n + 1.
    n = channel * 10;
    meterStrips[0].setSource(mod.buffer, n);
    meterStrips[1].setSource(mod.buffer, n + 2);
    meterStrips[2].setSource(mod.buffer, n + 1);
    meterStrips[3].setSource(mod.buffer, n + 3);
  }

  @Override
  public final void dataChanged(Object p1, Object p2, Object p3)
  {
    setMidSideMode((Boolean)p1 );
  }

  @Override
  public final void layout()
  {
    float controlWidth = Dimens.base;
    float controlHeight = Dimens.rowHeight;
    float buttonHeight = Dimens.itemHeight;
    // Vertical offset that centres a button, which is itemHeight tall, inside a control row that
    // is rowHeight tall.
    float u = (controlHeight - buttonHeight) * 0.5f;
    float stripWidth = Dimens.columnWidth;
    float knobsWidth = 3 * controlWidth;
    float stripsWidth = stripWidth * 4;
    // The horizontal gap never drops below three units; the wider panel only raises it.
    float gap = Math.max(Dimens.unit * 3, (width - knobsWidth + stripsWidth) / 12f);
    float boxWidth = knobsWidth + 4 * gap + stripsWidth + Dimens.unit * 2;
    float boxHeight = Dimens.unit * 2 + controlHeight;
    float boxesHeight = 2 * boxHeight;
    // The vertical gap between boxes is at least eight units, otherwise a fifth of the height left
    // over after both boxes and the button.
    float vGap = Math.max(Dimens.unit * 8, (height - boxesHeight - buttonHeight) / 5f);
    // The box is centred horizontally, and boxAY centres the whole stack of box A, gap, button and
    // box B vertically.
    float boxX = x + width * 0.5f - boxWidth * 0.5f;
    float boxAY = y + height * 0.5f - (boxesHeight + vGap + buttonHeight) * 0.5f;

    // channel labels sit directly above their boxes
    float chA = 0.25f * controlHeight;
    channelAFader.place(boxX, boxAY - chA, controlWidth, chA);
    channelAMeter.place(boxX, boxAY, boxWidth, boxHeight);
    float col = Dimens.unit + boxX;
    float rowA = boxAY + Dimens.unit;
    channelFaders[0].place(col, rowA, stripWidth, controlHeight);
    float halfGap = gap * 0.5f;
    // Columns advance by a strip width plus half a gap after a strip, by a full gap plus a control
    // width between the two knobs, and by half a gap plus a control width after the second knob.
    float stripStep = stripWidth + halfGap;
    col += stripStep;
    meterStrips[0].place(col, rowA, stripWidth, controlHeight);
    col += stripStep;
    leftKnob.place(col, rowA, controlWidth, controlHeight);
    float knobStep = gap + controlWidth;
    col += knobStep;
    rightKnob.place(col, rowA, controlWidth, controlHeight);
    float meterStep = halfGap + controlWidth;
    col += meterStep;
    meterStrips[1].place(col, rowA, stripWidth, controlHeight);
    col += stripStep;
    // The fader strip to the right of the mode toggle is offset by knobStep from the toggle's
    // column.
    modeToggleA.place(col, rowA + u, controlWidth, buttonHeight);
    channelFaders[2].place(col + knobStep, rowA, stripWidth, controlHeight);

    float halfVGap = vGap * 0.5f;
    // The M/S button sits half a vertical gap below box A, and box B starts half a gap below the
    // button.
    float buttonY = rowA + (boxHeight + halfVGap);
    midSideButton.place(boxX, buttonY, controlWidth, buttonHeight);
    float boxBY = buttonY + (halfVGap + buttonHeight);
    channelBFader.place(boxX, boxBY - chA, controlWidth, chA);
    channelBMeter.place(boxX, boxBY, boxWidth, boxHeight);
    // Box B repeats the column sequence of box A, starting again one unit inside the box's left
    // edge.
    col = boxX + Dimens.unit;
    float rowB = boxBY + Dimens.unit;
    channelFaders[1].place(col, rowB, stripWidth, controlHeight);
    col += stripStep;
    meterStrips[2].place(col, rowB, stripWidth, controlHeight);
    col += stripStep;
    midKnob.place(col, rowB, controlWidth, controlHeight);
    col += knobStep;
    sideKnob.place(col, rowB, controlWidth, controlHeight);
    col += meterStep;
    meterStrips[3].place(col, rowB, stripWidth, controlHeight);
    col += stripStep;
    modeToggleB.place(col, u + rowB, controlWidth, buttonHeight);
    channelFaders[3].place(col + knobStep, rowB, stripWidth, controlHeight);
  }

  private void setMidSideMode(Boolean midSide)
  {
    // True shows Mid and Side labels, false shows L and R; the mid and side knobs are enabled only
    // in mid/side mode.
    if(midSide)
    {
      channelAFader.setText("Mid");
      channelBFader.setText("Side");
    }
    else
    {
      channelAFader.setText("L");
      channelBFader.setText("R");
    }
    
    midKnob.setEnabled(midSide);
    sideKnob.setEnabled(midSide);
  }
}
