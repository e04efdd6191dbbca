/*
 * Six options are filled by SmrEmt250.fillSlots with a new OptionBuilder, and only the name
 * differs from the other SMR effects.
 */
package lorviDex.modfx;

import lorviDex.effects.SmrEmt250;
import lorviDex.options2.Option;
import lorviDex.options2.OptionBuilder;

public final class SmrClassicEffect extends Effect {
   public SmrClassicEffect() {
      super("SMR Classic");
      OptionBuilder sb = new OptionBuilder();
      this.options = new Option[6];
      SmrEmt250.fillSlots(this.options, sb);
   }
}
