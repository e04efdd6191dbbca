/*
 * Maps a 0..1 position linearly to a time from 5 to 2700 ms, and is named "Time " plus the tap
 * label.
 */
package lorviDex.modfx;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

final class TimeParam extends ValueRange {
   private final String label;

   @Override
   public float toRaw(float v) {
      // The raw number is rounded: 0.5 gives 1352.5, which is stored as 1353, so fromRaw returns
      // about 0.50019 rather than exactly 0.5.
      return (float)Math.round(5.0F + v * 2695.0F);
   }

   @Override
   public String getName() {
      return "Time " + this.label;
   }

   @Override
   public String formatValue(float v) {
      return this.formatNumber(v) + " ms";
   }

   @Override
   public String formatNumber(float v) {
      return TimeFormat.formatFixed(5.0F + v * 2695.0F, 0, false);
   }

   @Override
   public float fromValue(float v) {
      return (v - 5.0F) / 2695.0F;
   }

   @Override
   public float toValue(float v) {
      return 5.0F + v * 2695.0F;
   }

   @Override
   public float fromRaw(float v) {
      return (v - 5.0F) / 2695.0F;
   }

   TimeParam(String label) {
      super(0.0003710575F);
      this.label = label;
   }
}
