/*
 * Value range for the threshold slider that scales linearly by scaleFactor. normalize and toLinear
 * divide by the factor, and denormalize and fromLinear multiply by it. With a factor of 100, 25
 * normalizes to 0.25 and 0.25 maps back to 25. The factor is set from outside by
 * ThresholdListener.
 */
package lorviDex.storage2;

import lorviDex.range.ValueRange;

public final class ThresholdScale extends ValueRange
{
   float scaleFactor = 0F;

   ThresholdScale()
   {
      super( 1.25F / 1000F );
   }

   public final float toLinear( final float in )
   {
      return in / scaleFactor;
   }

   public final float fromLinear( final float in )
   {
      return in * scaleFactor;
   }

   @ Override public final float denormalize( final float normalized )
   {
      return normalized * scaleFactor;
   }

   @ Override public final float normalize( final float linear )
   {
      return linear / scaleFactor;
   }

   /**
    * The unit is empty and both format methods return null, so this range supplies no text.
    */
   @ Override public final String unit()
   {
      return "";
   }

   @ Override public final String format( final float linear )
   {
      return null;
   }

   @ Override public final String formatNormalized( final float normalized )
   {
      return null;
   }
}
