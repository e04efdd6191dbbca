/*
 * Makes the Phaser entry, with 16 options filled by the like-named class in lorviDex.effects.
 */
package lorviDex.modfx;

import lorviDex.options2.Option;

public final class PhaserEffect extends Effect {
   public PhaserEffect() {
      super("Phaser");
      this.options = new Option[16];
      lorviDex.effects.PhaserEffect.fillSlots(this.options);
   }
}
