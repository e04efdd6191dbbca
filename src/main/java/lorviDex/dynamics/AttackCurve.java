/*
 * Maps an attack time between 0.03 and 300 onto a 0..1 position on a log scale. It then maps that
 * position linearly onto a raw index span, whose ends TimeCurve.toLogIndex gives for the same two
 * times. toValue and fromValue undo each other, as do toRaw and fromRaw, and formatValue passes
 * through toValue before formatting.
 */
package lorviDex.dynamics;

import lorviDex.curve.TimeCurve;
import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

final class AttackCurve extends ValueRange {
   private static final double logMin = Math.log10(0.03D);
   private static final double logMax = Math.log10(300.0D);
   private static final double logRange;
   private static final int minRaw;
   private static final int maxRaw;
   private static final int rawRange;

   @Override
   public float fromRaw(float v) {
      return (v - (float)minRaw) / (float)rawRange;
   }

   @Override
   public float toRaw(float v) {
      return (float)minRaw + v * (float)rawRange;
   }

   @Override
   public float fromValue(float v) {
      // fromValue(0.03) is 0 and fromValue(300) is 1; a value of 0 gives negative infinity from
      // log10.
      return (float)((Math.log10((double)v) - logMin) / logRange);
   }

   @Override
   public float toValue(float v) {
      // Example: toValue(0.5) is 10 raised to the mean of the two logs, which is sqrt(0.03 * 300)
      // = 3.
      return (float)Math.pow(10.0D, (double)v * logRange + logMin);
   }

   @Override
   public String formatValue(float v) {
      return TimeFormat.formatDuration(this.toValue(v));
   }

   @Override
   public String getName() {
      return "Attack";
   }

   @Override
   public String formatNumber(float v) {
      return null;
   }

   AttackCurve() {
      super(0.0028571428F);
   }

   static {
      // Reads logMin and logMax, which are already set because their initializers come earlier in
      // the text.
      logRange = logMax - logMin;
      minRaw = TimeCurve.toLogIndex(0.03D);
      maxRaw = TimeCurve.toLogIndex(300.0D);
      rawRange = maxRaw - minRaw;
   }
}
