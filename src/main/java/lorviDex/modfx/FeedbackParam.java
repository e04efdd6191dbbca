/*
 * Feedback control on IntRangeCurve with arguments 1, 20 and 0.1, holding the delay that owns it.
 */
package lorviDex.modfx;

import lorviDex.curve.IntRangeCurve;

final class FeedbackParam extends IntRangeCurve {
   final TwoTapDelayEffect effect;

   @Override
   public String getName() {
      return "Feedback";
   }

   FeedbackParam(TwoTapDelayEffect owner) {
      super(1, 20, 0.1F);
      this.effect = owner;
   }
}
