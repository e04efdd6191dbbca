/*
 * Scrollable row of layer toggle buttons, vertical when the display mode is 1 and horizontal
 * otherwise. Each selector that is not a separator gets a button whose checked state follows the
 * selected layer through an IntEqualsBinding, and a click writes the button's number back to the
 * selected layer.
 */
package lorviDex.sends;

import java.util.List;

import lorviDex.bind.IntEqualsBinding;
import lorviDex.toggle.ToggleButton;
import lorviDex.geometry2.LayoutItem;
import lorviDex.layer.Layer;
import lorviDex.layer.BindingPair;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.mixer.ChannelSelector;
import lorviDex.scroll.HorizontalScrollPane;
import lorviDex.scroll.ScrollPaneBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.separators.Separator;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.ClickListener;
import lorviDex.ui.Container;
import lorviDex.ui.GameRoot;

public final class RowPanel extends Container implements ClickListener
{
   private final ScrollPaneBase rowLayout;
   private final LinearLayout layoutGroup;
   private final BindingPair layers;

   public RowPanel(GameRoot screen, BindingPair source)
   {
      this(screen, source, screen.displayMode);
   }

   public RowPanel(GameRoot screen, BindingPair source, int mode)
   {
      super(screen);
      layers = source;
      // Counts buttons only: selectors [layer, separator, layer] give clickIds 0 and 1.
      int cur = 0;
      if (mode == 1)
      {
         rowLayout = new VerticalScrollPane(screen);
         layoutGroup = new VerticalLayout(0, Dimens.padding);
      }
      else
      {
         rowLayout = new HorizontalScrollPane(screen);
         layoutGroup = new HorizontalLayout(0, Dimens.padding);
      }

      for (final ChannelSelector sel : (List<ChannelSelector>)source.selectors)
      {
         if (sel.index == ChannelSelector.ONE.intValue())
         {
            // Separators join the layout only, not the scroll pane.
            layoutGroup.addChild(new Separator(screen));
         }
         else
         {
            Layer ent = sel.ch;
            // Create button
            ToggleButton item = new ToggleButton(screen, ent.getName());
            item.clickId = cur;
            item.bindSourceNoSave(new IntEqualsBinding(source.selectedLayer, cur));
            item.onClickListener = this;
            rowLayout.appendChild(item);
            layoutGroup.addChild(item);
            cur++;
         }
      }

      addChild(rowLayout);
   }

   @Override
   public final void layout()
   {
      layoutGroup.prepare();
      // The layout gets a 5000 extent along the scroll axis so the buttons keep their size; the
      // scroll pane then fills the panel.
      if (layoutGroup instanceof VerticalLayout) layoutGroup.place(this.x, this.y, this.width, 5000F);
      else layoutGroup.place(this.x, this.y, 5000F, this.height);
      this.rowLayout.place(this.x, this.y, this.width, this.height);
   }

   @Override
   public final void onClick(int layerIndex)
   {
      // The clicked button's number selects that layer; the buttons follow through their bindings.
      this.layers.selectedLayer.setValue(layerIndex, this);
   }

   @Override
   public final LayoutItem createDrawable()
   {
      return null;
   }
}
