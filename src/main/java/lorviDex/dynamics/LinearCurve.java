/*
 * Scales a 0..1 position linearly to raw numbers: 0.5 gives 3136, and fromRaw divides by the same
 * 6272.
 */
package lorviDex.dynamics;

import lorviDex.curve.BandwidthCurve;

public final class LinearCurve extends BandwidthCurve {
   @Override
   public float toRaw(float v) {
      return 6272.0F * v;
   }

   @Override
   public float fromRaw(float v) {
      return v / 6272.0F;
   }
}
