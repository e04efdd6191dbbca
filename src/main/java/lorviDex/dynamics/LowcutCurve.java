/*
 * Maps values between 20 and 5000 to a 0..1 position on a log scale, and that position linearly to
 * a raw number.
 */
package lorviDex.dynamics;

import lorviDex.curve.FrequencyParam;

public final class LowcutCurve extends FrequencyParam {
   private static final double logMin = Math.log10(20.0D);
   private static final double logMax = Math.log10(5000.0D);
   private static final double logRange;

   @Override
   public float toNormalized(float v) {
      return (float)((Math.log10((double)v) - logMin) / logRange);
   }

   @Override
   public float fromNormalized(float v) {
      return (float)Math.pow(10.0D, (double)v * logRange + logMin);
   }

   @Override
   public String getName() {
      return "Lowcut";
   }

   @Override
   public float toRaw(float v) {
      // Takes the 0..1 position, not the value: 0 gives 10699 and 1 gives 47406, and fromRaw
      // undoes this.
      return 36707.0F * v + 10699.0F;
   }

   @Override
   public float fromRaw(float v) {
      return (v - 10699.0F) / 36707.0F;
   }

   static {
      logRange = logMax - logMin;
   }
}
