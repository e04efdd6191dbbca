/*
 * Fills a ModeLabelView row with the scene at the index where the list places it. The row shows
 * the index as its title and the scene's name and notes. It listens to the scene's safes and the
 * shared selection so it can refresh its mode display.
 */
package lorviDex.snapshot2;

import lorviDex.selectlist.ItemListener;
import lorviDex.selectlist.ListItem;
import lorviDex.inspector.ModeLabelView;
import lorviDex.showdata.ShowFile;

final class SceneRowBinder implements ItemListener
{
   private final ShowFile show;

   SceneRowBinder(ShowFile show) {
      this.show = show;
   }

   @Override
   public final void onItemPlaced(ListItem buttonGroup, int index) {
      ModeLabelView view = (ModeLabelView) buttonGroup;
      ShowFile f = show;

      view.show = f;
      view.index = index;
      view.scene = f.scenes.entries[index];

      // The title is the zero-based index, so the first slot shows 0, matching the numbers used in
      // the dialogs.
      view.titleLabel.setText(String.valueOf(index));
      // Listeners are added on every placement, for the scene's safes and the shared selection
      // value.
      view.scene.safes.addListener(view);
      f.scenes.selection.source.addListener(view);

      // The mode display is refreshed only after the scene is assigned, because the refresh reads
      // from it.
      view.refreshMode();
      view.firstLabel.setSource(view.scene.name);
      view.secondLabel.setSource(view.scene.notes);
   }

   @Override
   public final void onSelectionChanged(int index, boolean selected)
   {}
}
