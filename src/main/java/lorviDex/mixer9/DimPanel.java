/*
 * Shows a Dim toggle above a Dim knob inside a highlighted box. bindDim attaches the toggle to one
 * value and the knob to another and sets the knob's label. createDrawable stacks the two
 * vertically, pads the stack, and forwards its bounds to the highlight widget.
 */
package lorviDex.mixer9;

import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.sliders.ArcSlider;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

public final class DimPanel extends GroupPanel {

   protected final ArcSlider dimLabel = new ArcSlider(owner);
   protected final ToggleButton dimKnob = new ToggleButton(owner, "Dim");
   protected final HighlightWidget dimGroup = new HighlightWidget(owner);

   public DimPanel(GameRoot gr) {
      super(gr);

      addChild(dimGroup);
      addChild(dimLabel);
      addChild(dimKnob);
   }

   public void bindDim(Value knob, Value label) {
      dimKnob.bindSourceNoSave(knob);
      dimLabel.bindItem(label);
      dimLabel.setLabelText("Dim");
   }

   @Override public LayoutItem createDrawable() {
      VerticalLayout x = new VerticalLayout(0, Dimens.padding);
      x.addChild(dimKnob);
      x.addChild(dimLabel);
      return new BoundsForwarder(new PaddedBox(x.prepare())
         .refreshPreferredSize(), dimGroup);
   }
}
