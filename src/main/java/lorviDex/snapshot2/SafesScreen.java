package lorviDex.snapshot2;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;

/**
 * Base for the safes pages. The panel is created on first show, then disposed and dropped on
 * exit, so the next onCreate builds it again.
 */
public abstract class SafesScreen extends Activity2
{
   private SafesPanel panel;
   
   public SafesScreen(GameEngine context, int menuId) {
      super(context, menuId);

      config.logInfo("Show");
   }

   @Override
   public final void onCreate() {
      if(panel == null) {
         panel = createPanel();
      }
      
      config.setSelection(panel);
   }

   @Override
   public final void onExit() {
      if(panel != null) {
         panel.invalidate();
         panel = null;
      }
   }
   
   protected abstract SafesPanel createPanel();
}
