/*
 * Channel safes page under menu id 114: whenever the base screen asks for a panel, it builds a
 * ChannelPanel on the current mixer.
 */
package lorviDex.snapshot2;

import lorviDex.engine.GameEngine;

public final class ChannelSafesScreen extends SafesScreen {
   public ChannelSafesScreen(GameEngine rack) {
      super(rack, 114);

      config.logDebug("Channel Safes");
   }
   
   @Override
   protected final SafesPanel createPanel() {
      return new ChannelPanel(config, display.mixer, context);
   }
}
