/*
 * Shows one mixer channel as a strip whose meters, toggles, pan knob and three band strips are
 * rebuilt around whichever Track is passed to update. The constructor creates and registers the
 * widgets once, update rebinds them to the track's buses and meter values, and layout arranges
 * them into two rows beside an effect-chain panel. Band strips read their sources from the mixer's
 * group channels, not from the track itself. Update must run before the bindings mean anything;
 * layout only positions widgets and binds nothing.
 */
package lorviDex.channel6;

import lorviDex.panel4.EffectChainPanel;
import lorviDex.chart.AffixedBox;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.sliders.ArcSlider;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.panel2.StripPanel;
import lorviDex.slider2.TickSlider;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;

public final class ChannelStrip extends StripPanel
{
  private final TickSlider      linkSwitch;
  private final TickSlider      lrSwitch;
  private final ToggleButton    lrButton;
  private final ToggleButton    monoButton;
  private final ArcSlider       panKnob;
  private final HighlightWidget gainMeter;
  private final HighlightWidget levelMeter;
  private final EffectChainPanel       meterGroup;
  private final ItemStrip       bandLow;
  private final ItemStrip       bandMid;
  private final ItemStrip       bandHigh;

  public ChannelStrip(GameRoot root)
  {
    super(root);
    linkSwitch = new TickSlider(owner);
    lrSwitch   = new TickSlider(owner);
    lrButton   = new ToggleButton(owner, "LR");
    monoButton = new ToggleButton(owner, "MONO");
    panKnob    = new ArcSlider(owner);
    gainMeter  = new HighlightWidget(owner);
    levelMeter = new HighlightWidget(owner);
    meterGroup = new EffectChainPanel(owner);

    MixerBase mixer = resources.mixer;
    Value link = resources.settings.faderFlashEnabled;

    bandLow = new ItemStrip(root, mixer);
    bandMid = new ItemStrip(root, mixer);
    bandHigh = new ItemStrip(root, mixer);

    // Both tick sliders take their scaled state from the faderFlashEnabled setting once, at
    // construction; the value is cast to Boolean, so it must hold one, and no listener is attached
    // here, so later changes to the setting do not reach these sliders.
    linkSwitch.setScaled((Boolean) link.getValue());
    lrSwitch.setScaled((Boolean) link.getValue());

    // Every widget is registered as a child here even though layout later places some of them
    // through nested layouts; a widget left out of this list would still be positioned but would
    // not be a child of the strip.
    addChild(gainMeter);
    addChild(levelMeter);
    addChild(bandLow);
    addChild(bandMid);
    addChild(bandHigh);
    addChild(linkSwitch);
    addChild(lrSwitch);
    addChild(lrButton);
    addChild(monoButton);
    addChild(panKnob);
    addChild(meterGroup);
  }

  @Override
  public final void update(Track channel, MixerBase mixer)
  {
    // The four bus routes are set before the meter check, so the effect-chain panel follows the
    // new channel even when the rest of the strip is disabled.
    EffectChainPanel group = meterGroup;
    group.inputA.setSource(channel.mainBus);
    group.inputB.setSource(channel.monitorBus);
    group.outputA.setSource(channel.auxBus);
    group.outputB.setSource(channel.monitorTap);

    // A channel without a meter disables the whole strip and skips every binding below, so the
    // knobs and switches keep whatever they were bound to before.
    if(channel.meter == null) enabled = false;
    else
    {
      enabled = true;
      lrButton.bindSourceNoSave(channel.meter.third);

      // The fifth meter value decides whether the mono button, LR switch and high band strip are
      // usable; without it those three are disabled instead of bound.
      if(channel.meter.fifth != null)
      {
        monoButton.setEnabled(true);
        monoButton.bindSourceNoSave(channel.meter.fifth);
        lrSwitch.bind(channel.meter.sixth);
        // The high band reads the main bus of the channel just after the group offset; with an
        // offset of 6, low and mid read channel 6 and high reads channel 7.
        bandHigh.setSource(mixer.channels[mixer.channelTypes.groups.offset + 1].mainBus);
      }
      else
      {
        monoButton.setEnabled(false);
        bandHigh.setEnabled(false);
        lrSwitch.setEnabled(false);
      }

      linkSwitch.bind(channel.meter.first);
      bandLow.setSource(mixer.channels[mixer.channelTypes.groups.offset].mainBus);
      bandMid.setSource(mixer.channels[mixer.channelTypes.groups.offset].monitorBus);
      panKnob.bindItemWithLabel(channel.meter.fourth, "Pan");
    }
  }

  @Override
  public final void setListener(ClickListener event)
  {
  }

  @Override
  public final void layout()
  {
    // All three band strips get 70 percent of a column width, so they line up across the two rows.
    float bandWidth = 0.7f * Dimens.columnWidth;
    bandHigh.setPreferredWidth(bandWidth);
    bandLow.setPreferredWidth(bandWidth);
    bandMid.setPreferredWidth(bandWidth);

    HorizontalLayout topRow = new HorizontalLayout(0, Dimens.unit);
    topRow.crossMode = 1;

    HorizontalLayout bottomRow = new HorizontalLayout(0, Dimens.unit);
    bottomRow.crossMode = 1;

    VerticalLayout topCol = new VerticalLayout(0, Dimens.unit);
    topCol.addChild(monoButton);
    topRow.addChild(topCol.prepare());

    VerticalLayout lowCol = new VerticalLayout(0, Dimens.unit);
    lowCol.addChild(lrButton);
    lowCol.addChild(panKnob);
    bottomRow.addChild(lowCol.prepare());

    bottomRow.addChild(bandLow);
    topRow.addChild(bandHigh);
    bottomRow.addChild(bandMid);

    topRow.addChild(lrSwitch);
    bottomRow.addChild(linkSwitch);

    // The content row holds the effect-chain panel first, then the top and bottom rows, each
    // paired with its meter widget through an AffixedBox.
    HorizontalLayout content = new HorizontalLayout(4, Dimens.unit);
    content.crossMode = 1;
    content.addChild(meterGroup);
    AffixedBox topGroup = new AffixedBox(null, gainMeter, topRow.prepare());
    content.addChild(topGroup.build());
    AffixedBox bottomGroup = new AffixedBox(null, levelMeter, bottomRow.prepare());
    content.addChild(bottomGroup.build());

    // The finished tree is placed into this strip's own bounds, so it is rebuilt from scratch on
    // every layout call.
    content.prepare().place(x, y, width, height);
  }
}
