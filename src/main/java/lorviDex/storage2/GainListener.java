/*
 * Recomputes a ThresholdSlider's threshold marker from the recorder's session offset and span when
 * either one changes. If the span or the offset is 0, the marker is hidden. Otherwise the span
 * becomes the slider mode, and the normalized offset gives the threshold.
 */
package lorviDex.storage2;

import lorviDex.observable.ValueListener;

public final class GainListener implements ValueListener
{
   GainListener( final ThresholdSlider slider )
   {
      this.slider = slider;
   }

   final ThresholdSlider slider;

   @ Override public final void dataChanged( final Object holder, final Object old, final Object newValue )
   {
      applyGain();
   }

   public final void applyGain()
   {
      final float holder = (Integer) slider.urec.sessionOffset.getValue();
      if ( (Integer) slider.urec.sessionSpan.getValue() == 0 || holder == 0F )
         slider.active = false;
      else
      {
         slider.active = true;
         slider.mode = (Integer) slider.urec.sessionSpan.getValue();
         // Mode 2 uses the normalized offset as it is, and other modes mirror it: 0.3 stays 0.3 in
         // mode 2 but becomes 0.7 otherwise.
         if ( slider.mode == 2 ) slider.threshold = slider.range.normalize( holder );
         else slider.threshold = 1F - slider.range.normalize( holder );
      }
   }
}
