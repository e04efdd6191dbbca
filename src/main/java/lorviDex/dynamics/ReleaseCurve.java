/*
 * Maps a release time between 50 and 2000 onto a 0..1 position on a log scale. It then maps that
 * position linearly onto a raw index span, whose ends TimeCurve.toLogIndex gives for the same two
 * times. toValue and fromValue undo each other, as do toRaw and fromRaw, and formatValue passes
 * through toValue before formatting.
 */
package lorviDex.dynamics;

import lorviDex.curve.TimeCurve;
import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

final class ReleaseCurve extends ValueRange {
   private static final double logMin = Math.log10(50.0D);
   private static final double logMax = Math.log10(2000.0D);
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
      // fromValue(50) is 0 and fromValue(2000) is 1; a value of 0 gives negative infinity from
      // log10.
      return (float)((Math.log10((double)v) - logMin) / logRange);
   }

   @Override
   public float toValue(float v) {
      // Example: toValue(0.5) is sqrt(50 * 2000), about 316.2.
      return (float)Math.pow(10.0D, (double)v * logRange + logMin);
   }

   @Override
   public String formatValue(float v) {
      return TimeFormat.formatDuration(this.toValue(v));
   }

   @Override
   public String getName() {
      return "Release";
   }

   @Override
   public String formatNumber(float v) {
      return null;
   }

   ReleaseCurve() {
      super(0.0028571428F);
   }

   static {
      // Reads logMin and logMax, which are already set because their initializers come earlier in
      // the text.
      logRange = logMax - logMin;
      minRaw = TimeCurve.toLogIndex(50.0D);
      maxRaw = TimeCurve.toLogIndex(2000.0D);
      rawRange = maxRaw - minRaw;
   }
}
