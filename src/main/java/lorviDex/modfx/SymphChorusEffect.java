/*
 * Names the effect "Symph Chorus" and has SymphChorus.fillSlots fill four options.
 */
package lorviDex.modfx;

import lorviDex.effects.SymphChorus;
import lorviDex.options2.Option;

public final class SymphChorusEffect extends Effect {
   public SymphChorusEffect() {
      super("Symph Chorus");
      this.options = new Option[4];
      SymphChorus.fillSlots(this.options);
   }
}
