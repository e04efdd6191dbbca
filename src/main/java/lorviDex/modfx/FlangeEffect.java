/*
 * Makes the Flange entry, with 13 options filled by the like-named class in lorviDex.effects.
 */
package lorviDex.modfx;

import lorviDex.options2.Option;

public final class FlangeEffect extends Effect {
   public FlangeEffect() {
      super("Flange");
      this.options = new Option[13];
      lorviDex.effects.FlangeEffect.fillSlots(this.options);
   }
}
