/*
 * Makes the Chorus entry, with ten options filled by the like-named class in lorviDex.effects,
 * written in full because the short name means this class.
 */
package lorviDex.modfx;

import lorviDex.options2.Option;

public final class ChorusEffect extends Effect {
   public ChorusEffect() {
      super("Chorus");
      this.options = new Option[10];
      lorviDex.effects.ChorusEffect.fillSlots(this.options);
   }
}
