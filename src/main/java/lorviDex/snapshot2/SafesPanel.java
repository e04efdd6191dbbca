/*
 * Base for both safes panels: it passes SplitPanel a fixed two-tab list, Params (115) and Channel
 * (114), which match the two safes screens' menu ids.
 */
package lorviDex.snapshot2;

import lorviDex.mixer10.SplitPanel;
import lorviDex.ui.GameRoot;
import lorviDex.engine.GameEngine;
import lorviDex.menu.OptionItem;

public abstract class SafesPanel extends SplitPanel
{
   private static final OptionItem[] tabs = {
         new OptionItem(115, "Params"),
         new OptionItem(114, "Channel"),
   };
   
   public SafesPanel(GameRoot parent, GameEngine context) {
      super(parent, context, tabs);
   }
}
