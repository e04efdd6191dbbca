/*
 * Offers a fixed list of 41 ratios with display strings and scales a 0..1 position linearly to raw
 * numbers, where 0.5 gives 5184.
 */
package lorviDex.dynamics;

import lorviDex.ranges.LabeledRange;

final class RatioParam extends LabeledRange {
   /**
    * Ascending up to 1000, which ratioLabels shows as "Inf."; both arrays hold 41 entries and are
    * passed together to LabeledRange.
    */
   public static float[] ratioValues = new float[]{1.0F, 1.03F, 1.05F, 1.07F, 1.1F, 1.15F, 1.2F, 1.25F, 1.3F, 1.35F, 1.4F, 1.5F, 1.6F, 1.7F, 1.8F, 1.9F, 2.0F, 2.3F, 2.5F, 2.7F, 3.0F, 3.3F, 3.5F, 3.7F, 4.0F, 4.3F, 4.6F, 4.7F, 5.0F, 5.3F, 5.5F, 5.7F, 6.0F, 7.0F, 8.0F, 10.0F, 12.0F, 16.0F, 20.0F, 40.0F, 1000.0F};
   private static final String[] ratioLabels = new String[]{"1:1", "1.03:1", "1.05:1", "1.07:1", "1.1:1", "1.15:1", "1.2:1", "1.25:1", "1.3:1", "1.35:1", "1.4:1", "1.5:1", "1.6:1", "1.7:1", "1.8:1", "1.9:1", "2:1", "2.3:1", "2.5:1", "2.7:1", "3:1", "3.3:1", "3.5:1", "3.7:1", "4:1", "4.3:1", "4.5:1", "4.7:1", "5:1", "5.3:1", "5.5:1", "5.7:1", "6:1", "7:1", "8:1", "10:1", "12:1", "16:1", "20:1", "40:1", "Inf."};

   @Override
   public float toRaw(float v) {
      return 10368.0F * v;
   }

   @Override
   public float fromRaw(float v) {
      return v / 10368.0F;
   }

   @Override
   public float getDefaultValue() {
      // 1.2 is the seventh entry of ratioValues.
      return 1.2F;
   }

   public RatioParam() {
      super(ratioLabels, ratioValues);
   }
}
