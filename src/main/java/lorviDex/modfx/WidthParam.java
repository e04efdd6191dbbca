/*
 * Width control on IntRangeCurve with arguments 1, 10 and 0.1, holding the delay that owns it.
 */
package lorviDex.modfx;

import lorviDex.curve.IntRangeCurve;

final class WidthParam extends IntRangeCurve {
   final TwoTapDelayEffect effect;

   @Override
   public String getName() {
      return "Width";
   }

   WidthParam(TwoTapDelayEffect owner) {
      super(1, 10, 0.1F);
      this.effect = owner;
   }
}
