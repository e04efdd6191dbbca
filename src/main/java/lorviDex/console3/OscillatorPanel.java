/*
 * Lays out the Oscillator setup screen as one horizontal row. The row holds the item strip, an On
 * toggle above a knob, a highlighted pair of knob columns, and the type and destination selectors,
 * each framed with a label and a highlight. The constructor only creates and registers the
 * widgets. OscillatorPage binds them, including freq1Knob to the level and levelKnob to the first
 * frequency. The layout is rebuilt on every layoutContent call.
 */
package lorviDex.console3;

import lorviDex.toggle.ToggleButton;
import lorviDex.chart.AffixedBox;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.engine.GameEngine;
import lorviDex.widget.HighlightWidget;
import lorviDex.text2.Label;
import lorviDex.menu.SpacerWidget;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer10.SplitPanel;
import lorviDex.ui.GameRoot;
import lorviDex.selector.OptionSelector;
import lorviDex.sliders.ArcSlider;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;

final class OscillatorPanel extends SplitPanel {

   private final HighlightWidget oscSection;
   final ToggleButton oscOn;
   final ArcSlider freq1Knob;
   final ToggleButton freq2Switch;
   final ArcSlider levelKnob;
   final ArcSlider freq2Knob;
   final OptionSelector typeSelector;
   private final Label destinationLabel;
   private final Label typeLabel;
   final OptionSelector destinationSelector;
   private final HighlightWidget destinationSection;
   private final HighlightWidget typeSection;
   /**
    * Gets its source from OscillatorPage, which passes the registry of the oscillator settings.
    */
   final ItemStrip waveSource;

   public OscillatorPanel(GameRoot root, GameEngine engine, MixerBase mixer) {
      super(root, engine, GeneralSetupPage.getMenuItems());
      this.oscSection = new HighlightWidget(this.owner);
      this.oscOn = new ToggleButton(this.owner, "On");
      this.freq1Knob = new ArcSlider(this.owner);
      this.freq2Switch = new ToggleButton(this.owner, "Freq 2");
      this.levelKnob = new ArcSlider(this.owner);
      this.freq2Knob = new ArcSlider(this.owner);
      this.typeSelector = new OptionSelector(this.owner);
      this.destinationLabel = new Label(this.owner, "Destination");
      this.typeLabel = new Label(this.owner, "Type");
      this.destinationSelector = new OptionSelector(this.owner);
      this.destinationSection = new HighlightWidget(this.owner);
      this.typeSection = new HighlightWidget(this.owner);
      this.waveSource = new ItemStrip(root, mixer);
      // The HighlightWidgets go into the child list before the controls they frame.
      this.addChild(this.destinationSection);
      this.addChild(this.oscSection);
      this.addChild(this.typeSection);
      this.addChild(this.oscOn);
      this.addChild(this.waveSource);
      this.addChild(this.freq1Knob);
      this.addChild(this.freq2Switch);
      this.addChild(this.levelKnob);
      this.addChild(this.freq2Knob);
      this.addChild(this.typeSelector);
      this.addChild(this.destinationLabel);
      this.addChild(this.destinationSelector);
      this.addChild(this.typeLabel);
   }

   @Override
   public final void layoutContent(float x, float y, float width, float height) {
      float unit = Dimens.unit;
      HorizontalLayout root = new HorizontalLayout(0, unit);
      // Horizontal padding is set to 0 before the preferred size is refreshed, so the strip gets
      // no side padding.
      root.addChild((new PaddedBox(this.waveSource)).setHorizontalPadding(0.0F).refreshPreferredSize());
      VerticalLayout column = new VerticalLayout(0, unit);
      column.addChild(this.oscOn);
      column.addChild(this.freq1Knob);
      root.addChild(column.prepare());
      // Two-unit spacers separate the first column from the highlighted frequency group, and that
      // group from the selectors.
      root.addChild(new SpacerWidget(this.owner, unit * 2.0F));
      HorizontalLayout frequencies = new HorizontalLayout(0, unit);
      column = new VerticalLayout(0, unit);
      column.addChild(this.levelKnob);
      // A SpacerWidget built from freq2Switch stands in the slot under levelKnob, mirroring the
      // next column, which ends in freq2Switch itself.
      column.addChild(new SpacerWidget(this.owner, this.freq2Switch));
      frequencies.addChild(column.prepare());
      column = new VerticalLayout(0, unit);
      column.addChild(this.freq2Knob);
      column.addChild(this.freq2Switch);
      frequencies.addChild(column.prepare());
      // The frequency group is padded and passed with oscSection to a BoundsForwarder, making
      // oscSection the only HighlightWidget not handed to an AffixedBox.
      root.addChild(new BoundsForwarder(new PaddedBox(frequencies.prepare()).refreshPreferredSize(), this.oscSection));
      root.addChild(new SpacerWidget(this.owner, unit * 2.0F));
      // Each AffixedBox combines a label, its HighlightWidget and a selector, and build produces
      // the child that is added to the row.
      root.addChild((new AffixedBox(this.typeLabel, this.typeSection, this.typeSelector)).build());
      root.addChild((new AffixedBox(this.destinationLabel, this.destinationSection, this.destinationSelector)).build());
      // The row is prepared after all of its children are added, and it is then given the whole
      // area.
      root.prepare().place(x, y, width, height);
   }
}
