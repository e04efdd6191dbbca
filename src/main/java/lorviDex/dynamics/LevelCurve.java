/*
 * Converts between a gain factor and a level of 35 times its log10, shown with one decimal and
 * "dB", for example toValue(10) = 35.
 */
package lorviDex.dynamics;

import lorviDex.curve.DbCurve;
import lorviDex.text.TimeFormat;

public final class LevelCurve extends DbCurve {
   @Override
   public float fromValue(float v) {
      return (float)Math.pow(10.0D, v / 35.0F);
   }

   @Override
   public float toValue(float v) {
      // log10(0) would be negative infinity, so 0 is pinned to -125; fromValue(-125) is small but
      // not exactly 0.
      if(v == 0.0F) {
         return -125.0F;
      } else {
         return (float)(35.0D * Math.log10((double)v));
      }
   }

   @Override
   public String formatValue(float v) {
      return v == 0.0F?"-∞":TimeFormat.formatFixed(this.toValue(v), 1, false) + "dB";
   }

   @Override
   public String getName() {
      return "Level";
   }

   @Override
   public String formatNumber(float v) {
      return null;
   }

   public LevelCurve() {
      super(0.004F);
   }
}
