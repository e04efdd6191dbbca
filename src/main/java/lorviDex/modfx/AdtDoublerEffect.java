/*
 * Names the effect "ADT Doubler" and has AdtDoubler.fillSlots fill a nine-entry option array.
 */
package lorviDex.modfx;

import lorviDex.effects.AdtDoubler;
import lorviDex.options2.Option;

public final class AdtDoublerEffect extends Effect {
   public AdtDoublerEffect() {
      super("ADT Doubler");
      this.options = new Option[9];
      AdtDoubler.fillSlots(this.options);
   }
}
