/*
 * Lays out the cue page as a CueTimeView above a five-column list of ten reusable TrackInfoView
 * rows. Each row gets the screen's tap and long-press handlers. The item listener fills a row with
 * cue data whenever the list places that row at an index.
 */
package lorviDex.snapshot2;

import lorviDex.chart.VerticalLayout;
import lorviDex.inspector.CueTimeView;
import lorviDex.selectlist.BaseList;
import lorviDex.selectlist.ItemListener;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GroupPanel;
import lorviDex.ui.GameRoot;
import lorviDex.inspector.TrackInfoView;

final class CueGrid extends GroupPanel
{
   final CueTimeView grid;
   final BaseList table;
   final int rowCount;

   CueGrid(GameRoot display, ItemListener itemListener,
           ClickListener click, IndexListener onIndex)
   {
      super(display);

      rowCount = 10;
      grid = new CueTimeView(owner);

      table = new BaseList(display);
      // The column width fractions add up to 1.0 and are matched in order to the five headers.
      float[] widths = {0.15f, 0.2f, 0.3f, 0.3f, 0.05f};

      table.loadItems(new String[]{"Nr", "Name", "Scene", "Snippet", "Skip"}, widths);
      table.setListener(itemListener);

      // Only these ten row views ever exist; paging moves the list offset, and the binder rebinds
      // the same rows to other cue indices.
      for(int i = 0; i < rowCount; ++i) {
         var row = new TrackInfoView(display, i);

         row.clickListener = click;
         row.longClickListener = onIndex;

         table.addItem(row);
      }

      addChild(grid);
      addChild(table);
   }

   @Override
   public void layout() {
      float pad = Dimens.spacing;

      var box = new VerticalLayout(2, pad);
      box.crossMode = 1;

      box.addChild(grid);

      table.setPreferredSize(-1, -1);
      box.addChild(table);
      box.prepare();

      box.place(x, y, width, height);
   }
}
