/*
 * Maps values between 120 and 20000 to a 0..1 position on a log scale, and that position linearly
 * to a raw number.
 */
package lorviDex.dynamics;

import lorviDex.curve.FrequencyParam;

public final class HighcutCurve extends FrequencyParam {
   private static final double logMin = Math.log10(120.0D);
   private static final double logMax = Math.log10(20000.0D);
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
      return "Highcut";
   }

   /**
    * Takes the 0..1 position, not the value: 0 gives 22611 and 1 gives 56622, and fromRaw undoes
    * this.
    */
   @Override
   public float toRaw(float v) {
      return 34011.0F * v + 22611.0F;
   }

   @Override
   public float fromRaw(float v) {
      return (v - 22611.0F) / 34011.0F;
   }

   static {
      logRange = logMax - logMin;
   }
}
