/*
 * A panel with a text label above a highlighted box that holds a knob, two half-width toggles
 * marked X and Y, and a bar graph scaled by ScaleValues. The constructor loop fills the channels
 * array two at a time, so its length must stay even. createDrawable builds the tree bottom-up:
 * each nested layout is prepared before it is added to its parent, and the padded box's preferred
 * size is refreshed before BoundsForwarder ties groupBox to it.
 */
package lorviDex.mixer9;

import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.sliders.ArcSlider;
import lorviDex.listeners.Dimens;
import lorviDex.menu.SpacerWidget;
import lorviDex.knob.BarItem;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

public final class MixerPanel extends GroupPanel {

   public final ToggleButton[] channels = new ToggleButton[2];
   public final ArcSlider label = new ArcSlider(owner);
   public final Label textBox = new Label(owner, "");
   public final BarItem curveGraph = new BarItem(owner, new ScaleValues(this));
   private final HighlightWidget groupBox = new HighlightWidget(owner);

   public MixerPanel(GameRoot p) {
      super(p);
      addChild(groupBox);
      addChild(textBox);
      addChild(label);
      addChild(curveGraph);

      for(int i = 0; i < channels.length;) {
         ToggleButton w = new ToggleButton(p, "X");
         w.setPreferredWidth(w.getPreferredSize().x * 0.5f);
         addChild(w);
         channels[i++] = w;

         w = new ToggleButton(p, "Y");
         w.setPreferredWidth(w.getPreferredSize().x * 0.5f);
         addChild(w);
         channels[i++] = w;
      }
   }

   @Override public LayoutItem createDrawable() {
      
      LinearLayout x = new VerticalLayout(0, 0);
      x.addChild(textBox);

      LinearLayout y, yy;
      y = new HorizontalLayout(0, Dimens.padding);
      y.crossMode = 1;

      yy = new VerticalLayout(0, Dimens.padding);
      yy.addChild(label);
      // The spacer sits between the knob and the toggle row in the left column.
      yy.addChild(new SpacerWidget(owner));
      
      LinearLayout z = new HorizontalLayout(2, 0);
      z.addChild(channels[0]);
      z.addChild(channels[1]);
      z.prepare();

      yy.addChild(z);
      yy.prepare();
      
      y.addChild(yy);

      y.addChild(curveGraph);
      y.prepare();

      PaddedBox box = new PaddedBox(y);
      box.setPadding(2 * Dimens.padding);
      box.refreshPreferredSize();
      // Only the boxed part is highlighted; textBox stays above it, outside the forwarded bounds.
      x.addChild(new BoundsForwarder(box, groupBox));

      x.prepare();
      return x;
   }
}
