/*
 * Lays out the Monitor setup screen in one row. The row holds a highlighted group of two item
 * strips with a level knob and mute button, then the delay and dim panels, then a Source column.
 * That column's highlighted group holds the source selector, the trim knob and the mono switch.
 * The constructor only creates and registers the widgets, and MonitorPage binds them to the solo
 * settings.
 */
package lorviDex.console3;

import lorviDex.toggle.MuteButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.fields.DelayPanel;
import lorviDex.engine.GameEngine;
import lorviDex.widget.HighlightWidget;
import lorviDex.text2.Label;
import lorviDex.mixer9.DimPanel;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer10.SplitPanel;
import lorviDex.ui.GameRoot;
import lorviDex.selector.OptionSelector;
import lorviDex.sliders.ArcSlider;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;

final class MonitorPanel extends SplitPanel {

   final ArcSlider levelKnob;
   private final HighlightWidget sourcesSection;
   private final Label sourceLabel;
   private final HighlightWidget trimSection;
   final DelayPanel meterDisplay;
   final DimPanel levelMeter;
   final ArcSlider trimKnob;
   final ToggleButton monoSwitch;
   final ToggleButton monoButton;
   final OptionSelector trimSlider;
   final ItemStrip leftSource;
   final ItemStrip rightSource;

   MonitorPanel(GameRoot root, GameEngine engine, MixerBase mixer) {
      super(root, engine, GeneralSetupPage.getMenuItems());
      this.levelKnob = new ArcSlider(this.owner);
      this.sourcesSection = new HighlightWidget(this.owner);
      this.sourceLabel = new Label(this.owner, "Source", 0);
      this.trimSection = new HighlightWidget(this.owner);
      this.meterDisplay = new DelayPanel(this.owner);
      this.levelMeter = new DimPanel(this.owner);
      this.trimKnob = new ArcSlider(this.owner);
      this.monoSwitch = new ToggleButton(this.owner, "Mono");
      // monoButton is a MuteButton stored as a ToggleButton, and its invertState is cleared before
      // MonitorPage binds it to solo.mute.
      this.monoButton = new MuteButton(this.owner);
      this.trimSlider = new OptionSelector(this.owner);
      this.monoButton.invertState = false;
      // Both strips take the mixer at construction, and MonitorPage sets their sources later.
      this.leftSource = new ItemStrip(root, mixer);
      this.rightSource = new ItemStrip(root, mixer);
      // The two HighlightWidgets are registered ahead of the controls they surround.
      this.addChild(this.sourcesSection);
      this.addChild(this.trimSection);
      this.addChild(this.leftSource);
      this.addChild(this.rightSource);
      this.addChild(this.levelKnob);
      this.addChild(this.sourceLabel);
      this.addChild(this.meterDisplay);
      this.addChild(this.levelMeter);
      this.addChild(this.trimKnob);
      this.addChild(this.monoSwitch);
      this.addChild(this.trimSlider);
      this.addChild(this.monoButton);
   }

   @Override
   public final void layoutContent(float x, float y, float width, float height) {
      float unit = Dimens.unit;
      HorizontalLayout root = new HorizontalLayout(4, unit);
      HorizontalLayout strips = new HorizontalLayout(0, unit);
      strips.crossMode = 1;
      strips.addChild(this.leftSource);
      strips.addChild(this.rightSource);
      HorizontalLayout sources = new HorizontalLayout(0, unit);
      // The result of prepare is added directly, so each group is measured before its parent takes
      // it.
      sources.addChild(strips.prepare());
      VerticalLayout column = new VerticalLayout(0, unit);
      column.addChild(this.levelKnob);
      column.addChild(this.monoButton);
      sources.addChild(column.prepare());
      // The sources group is padded, its preferred size is refreshed after wrapping, and it is
      // then paired with sourcesSection through a BoundsForwarder; no drawOutline call follows
      // place here.
      root.addChild(new BoundsForwarder(new PaddedBox(sources.prepare()).refreshPreferredSize(), this.sourcesSection));
      root.addChild(this.meterDisplay);
      root.addChild(this.levelMeter);
      column = new VerticalLayout(0, 0.0F);
      column.addChild(this.sourceLabel);
      VerticalLayout trimGroup = new VerticalLayout(0, unit);
      trimGroup.addChild(this.trimSlider);
      trimGroup.addChild(this.trimKnob);
      trimGroup.addChild(this.monoSwitch);
      // Only the trim group is highlighted, so sourceLabel sits above it, outside the highlight.
      column.addChild(new BoundsForwarder(new PaddedBox(trimGroup.prepare()).refreshPreferredSize(), this.trimSection));
      root.addChild(column.prepare());
      // The row is prepared once all four children are in it, and it then takes the full area.
      root.prepare().place(x, y, width, height);
   }
}
