/*
 * Wraps the mixer's connection and asks for confirmation before resetting the console to defaults.
 * confirmInitialize refuses when the mixer is offline; otherwise it shows a Yes/No dialog whose
 * Yes button calls initializeConsole. GeneralSetupPage also reads console directly to check the
 * connection and to sync the clock.
 */
package lorviDex.console3;

import lorviDex.panels.MessageDialog;
import lorviDex.log2.LogFacade;
import lorviDex.mixer.MixerBase;
import lorviDex.session.Connection;
import lorviDex.ui.GameRoot;

public final class InitializeAction {

   private final GameRoot parent;
   final Connection console;

   public InitializeAction(MixerBase mixer, GameRoot parent) {
      this.parent = parent;
      this.console = mixer.getHost();
   }

   public final void confirmInitialize() {
      if (this.console.isOffline()) {
         LogFacade.log("You must be connected to a mixer", 0);
      } else {
         MessageDialog dialog = new MessageDialog(this.parent);
         dialog.setTitle("Initialize mixer");
         dialog.setMessage("This will reset all parameters to default!\nContinue?");
         InitializeAction action = this;
         dialog.addOkButton("Yes", which -> action.initializeConsole(which));
         dialog.addCancelButton("No", null);
         dialog.show();
      }
   }

   /**
    * Runs only from the dialog's Yes button, since the No button has no action.
    */
   private void initializeConsole(int which) {
      lorviDex.mixer8.MixerBase.initAll(this.console);
      LogFacade.log("Console initialized", 0);
   }
}
