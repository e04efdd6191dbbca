/*
 * Parameter safes page under menu id 115: supplies a ParamsPanel whose toggles set bits in the
 * show's safe-flag words.
 */
package lorviDex.snapshot2;

import lorviDex.engine.GameEngine;

public final class ParamSafesScreen extends SafesScreen {
   public ParamSafesScreen(GameEngine rack) {
      super(rack, 115);

      config.logDebug("Channel Safes");
   }
   
   @Override
   protected final SafesPanel createPanel() {
      return new ParamsPanel(config, display.mixer, context);
   }
}
