/*
 * When the observed integer changes, sets it as the slider scale's factor and normalizes the
 * slider item's float value again with the new factor, so the slider position follows the new
 * scale.
 */
package lorviDex.storage2;

import lorviDex.observable.ValueListener;

public final class ThresholdListener implements ValueListener
{
   ThresholdListener( final ThresholdSlider slider )
   {
      this.slider = slider;
   }

   final ThresholdSlider slider;

   @ Override public final void dataChanged( final Object holder, final Object old, final Object newValue )
   {
      applyThreshold( (Integer) holder );
   }

   public final void applyThreshold( final Integer source )
   {
      slider.scale.scaleFactor = source;
      // For example, with a factor of 200, an item value of 50 puts the slider at 0.25.
      slider.setValue( slider.scale.normalize( (Float) slider.item.getValue() ) );
   }
}
