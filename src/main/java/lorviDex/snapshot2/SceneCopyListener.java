/*
 * Handles the New/Paste menu that is shown for an empty scene slot while the clipboard matches
 * type 2. Option 0 opens a ScenePanel for the slot. Any other option starts a copy into it, with
 * this object as the copy's listener, whose onStop logs a timeout.
 */
package lorviDex.snapshot2;

import lorviDex.option.Listener;
import lorviDex.listeners.ClickListener;
import lorviDex.cue.ScenePanel;
import lorviDex.log2.LogFacade;

final class SceneCopyListener implements Listener, ClickListener
{
   final SceneScreen owner;
   private final int sceneIndex;

   SceneCopyListener(SceneScreen view, int buttonIndex) {
      this.owner = view;
      sceneIndex = buttonIndex;
   }

   @Override
   public final void onClick(int option) {
      if(option == 0) {
         new ScenePanel(owner.config, sceneIndex, owner.show).show();
      } else {
         owner.clipboard.startCopy(sceneIndex, this);
      }
   }

   @Override
   public final void onStop() {
      LogFacade.log("Tiemout while copying scene", 0);
   }

   @Override
   public final void onStart() 
   {}

   @Override
   public final void onName(String name)
   {}
}
