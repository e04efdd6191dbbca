/*
 * Row of CircuitPanel columns for the current layer, with an optional meterbridge above them.
 * Changes to the selected layer, the content state and the enabled state each invalidate every
 * column and then rebind them through rebuildRows(). rebuildRows() grows the column list as
 * needed, binds each column to a layer item and lays out again when the visible count changes.
 * invalidate() removes the three subscriptions and invalidates every column.
 */
package lorviDex.sends;

import java.util.ArrayList;
import java.util.List;

import lorviDex.toggle.ActionDispatcher;
import lorviDex.settings2.Settings;
import lorviDex.track3.Track;
import lorviDex.geometry2.LayoutItem;
import lorviDex.layer.Layer;
import lorviDex.layer.BindingPair;
import lorviDex.knob.GroupPanel;
import lorviDex.mixer.MixerBase;
import lorviDex.selection3.ToggleGroup;
import lorviDex.listeners.Dimens;
import lorviDex.ui.Container;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ValueListener;

public final class ListPanel extends Container implements ValueListener
{
   private GroupPanel footer;

   // Tracking & layout
   private final List<CircuitPanel> tracks = new ArrayList<CircuitPanel>();

   private final RefreshListener refreshListener = new RefreshListener(this);

   private final ConditionalRefreshListener conditionalListener = new ConditionalRefreshListener(this);

   /**
    * Number of columns that layout() places; it stays 0 until rebuildRows() sets it.
    */
   private int columnCount = 0;

   final BindingPair dataSource = resources.bindings;
   private final MixerBase context = resources.mixer;
   private final Settings config = resources.settings;

   private final ActionDispatcher clickHandler;

   private final ToggleGroup scrollHelper;

   public ListPanel(GameRoot screen)
   {
      super(screen);
      clickHandler = new ActionDispatcher(resources, screen);
      this.scrollHelper = new ToggleGroup(resources.currentPage);
      this.scrollHelper.setEnabled(resources.settings.hlSelCh);
      // The meterbridge above the columns, when the settings show it.
      if (config.showMeterbridge) this.addChild(this.footer = new GroupPanel(screen, context, dataSource));
      this.addRows(this.dataSource.columnCount());
      // All three subscriptions are removed again in invalidate().
      this.dataSource.selectedLayer.addListener(this);
      this.dataSource.contentState.addListener(conditionalListener);
      this.dataSource.enabledState.addListener(refreshListener);
   }

   public final void refresh()
   {
      rebuildRows();
      if (this.footer != null) this.footer.bindData(this.context);
   }

   @Override
   public final void invalidate()
   {
      super.invalidate();
      this.dataSource.selectedLayer.removeListener(this);
      this.dataSource.contentState.removeListener(conditionalListener);
      this.dataSource.enabledState.removeListener(refreshListener);
      refreshRows();
      this.scrollHelper.detach();
   }

   final void rebuildRows()
   {
      Layer bundle = this.dataSource.currentLayer();
      // At least 8 columns are wanted, and growth stops at 32 in total: with 8 existing and 12
      // wanted, min(24, 4) adds 4 and size stays 12.
      int size = Math.max(8, this.dataSource.columnCount());
      int selection = this.dataSource.currentChannel(true);
      if (size > this.tracks.size())
      {
         addRows(Math.min(32 - this.tracks.size(), size - this.tracks.size()));
      }
      size = Math.min(size, this.tracks.size());

      List entries = bundle.getItems();
      final int eventCount = bundle.getItemCount();
      for (int i = 0; i < this.tracks.size(); i++)
      {
         CircuitPanel panel = this.tracks.get(i);

         // Columns beyond the layer's item count are disabled rather than bound, so they draw
         // nothing.
         if (i < eventCount)
         {
            // Every column receives the same selected channel.
            panel.update(((Track)entries.get(i)).source, this.context, selection);
            panel.enabled = true;
         }
         else
         {
            panel.enabled = false;
         }
      }

      if (size != this.columnCount)
      {
         this.columnCount = size;

         // Layout waits until the panel has a width.
         if (this.width > 0) this.layout();
      }

      this.scrollHelper.refresh();
   }

   private void addRows(int count)
   {
      for (int i = 0; i < count; i++)
      {
         CircuitPanel panel = new CircuitPanel(this.owner, this.config, this.context, this.clickHandler);
         this.scrollHelper.addItem(panel);
         this.tracks.add(panel);
         this.addChild(panel);
      }
   }

   final void refreshRows()
   {
      for (CircuitPanel entry : this.tracks)
      {
         entry.invalidate();
      }
   }

   @Override
   public final void layout()
   {
      float padding = Dimens.spacing;
      padding *= 0.8f;
      // Columns share the width left after the gaps: with width 1000, a spacing of 10 (gap 8) and
      // 8 columns, each is (1000 - 56) / 8 = 118 wide.
      float initialWidth = (this.width - padding * (float)(this.columnCount - 1))
            / (float)this.columnCount;
      float x = this.x;
      float y = this.y;

      if (this.footer != null)
      {
         // The meterbridge takes one item height at y and pushes the columns down by that height
         // plus padding.
         float f = Dimens.itemHeight;
         this.footer.place(x, y, this.width, f);
         y += f + Dimens.padding;
      }

      float w = initialWidth;
      float h = this.y + this.height - y;

      // Only the first columnCount columns are placed; any others keep their earlier bounds.
      for (int i = 0; i < this.columnCount; i++)
      {
         CircuitPanel panel = this.tracks.get(i);
         panel.place(x, y, w, h);
         x += w + padding;
      }
   }

   @Override
   public final void dataChanged(final Object newValue, final Object sender, final Object extra)
   {
      this.refreshRows();
      this.rebuildRows();
   }

   @Override
   public final LayoutItem createDrawable()
   {
      return null;
   }
}
