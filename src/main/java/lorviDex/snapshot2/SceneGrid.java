/*
 * Lays out the scene page as a CueTimeView above a four-column list of ten reusable ModeLabelView
 * rows. Each row gets the screen's tap and long-press handlers. The row binder fills a row with
 * scene data whenever the list places that row at an index.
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
import lorviDex.inspector.ModeLabelView;

final class SceneGrid extends GroupPanel
{
   final CueTimeView grid;
   final BaseList table;
   final int rowCount;
   
   SceneGrid(GameRoot display, ItemListener itemListener, 
             ClickListener click, IndexListener onIndex)
   {
      super(display);

      grid = new CueTimeView(owner);
      rowCount = 10;
      table = new BaseList(display);

      // The column width fractions add up to 1.0 and are matched in order to the four headers.
      float[] widths = {0.1f, 0.2f, 0.4f, 0.3f};
      table.loadItems(new String[]{"Nr", "Name", "Description", "Scene Safes"}, widths);
      table.setListener(itemListener);

      // Only these ten rows exist; SceneScreen pages by moving the table offset, and the binder
      // rebinds these rows.
      for(int i = 0; i < rowCount; ++i) {
         var row = new ModeLabelView(display, i);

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
