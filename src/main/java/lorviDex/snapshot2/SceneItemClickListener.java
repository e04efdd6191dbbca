/*
 * Maps the long-press menu of a filled scene slot to actions on the owning SceneScreen, by option
 * position: Copy, Edit, Save, Load, Delete. Any other option value does nothing.
 */
package lorviDex.snapshot2;

import lorviDex.listeners.ClickListener;
import lorviDex.cue.ScenePanel;
import lorviDex.cue.OverwriteScenePanel;

final class SceneItemClickListener implements ClickListener
{
   final SceneScreen owner;
   private final int sceneIndex;

   SceneItemClickListener(SceneScreen view, int buttonIndex) {
      this.owner = view;

      sceneIndex = buttonIndex;
   }

   @Override
   public final void onClick(int option) {
      switch(option) {
         case 0:
            // Copy
            owner.clipboard.setSlot(sceneIndex, 2);
            break;
         case 1:
            // Edit
            new OverwriteScenePanel(owner.config, sceneIndex, owner.show).show();
            break;
         case 2:
            // Save
            new ScenePanel(owner.config, sceneIndex, owner.show).show();
            break;
         case 3:
            // Load
            owner.loadScene(sceneIndex);
            break;
         case 4:
            // Delete
            SceneScreen.confirmDelete(owner, sceneIndex);
      }
   }

}
