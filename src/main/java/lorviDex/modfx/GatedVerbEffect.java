/*
 * Names the effect "Gated Verb" and has GatedVerb.fillSlots fill nine options.
 */
package lorviDex.modfx;

import lorviDex.effects.GatedVerb;
import lorviDex.options2.Option;

public final class GatedVerbEffect extends Effect {
   public GatedVerbEffect() {
      super("Gated Verb");
      this.options = new Option[9];
      GatedVerb.fillSlots(this.options);
   }
}
