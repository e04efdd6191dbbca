/*
 * Slider tied to the recorder. ThresholdListener rescales it when the session length changes, and
 * GainListener sets whether a threshold applies, its mode and its position. When a threshold is
 * active, draw adds a marker line at that fraction of the width. onFloat refuses moves that cross
 * the threshold, and accepted values are written back to the bound item.
 */
package lorviDex.storage2;

import lorviDex.listeners.Dimens;
import lorviDex.slider2.SliderBase;
import lorviDex.ui.GameRoot;
import lorviDex.urec.UrecControl;

public final class ThresholdSlider extends SliderBase
{
   public ThresholdSlider( final GameRoot owner )
   {
      super( owner );
   }

   public UrecControl urec;
   public final ThresholdListener thresholdListener = new ThresholdListener( this );
   public final GainListener gainListener = new GainListener( this );
   /**
    * These three fields are written by GainListener: active turns the threshold on, mode sets the
    * direction of the limit and threshold is the limit as a fraction of the slider.
    */
   boolean active = false;
   int mode = 0;
   float threshold;
   public final ThresholdScale scale = new ThresholdScale();

   @Override public final void invalidate()
   {
      urec.sessionLength.removeListener( thresholdListener );
      urec.sessionOffset.removeListener( gainListener );
      urec.sessionSpan.removeListener( gainListener );
   }

   @Override public final void draw( final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha )
   {
      if ( !enabled ) return;
      super.draw( batch, parentAlpha );
      if ( active )
      {
         batch.setPackedColor( skin.borderColor );
         // For example, a threshold of 0.25 on a width of 200 places the marker at x+50.
         batch.draw( sharedBatch, x + threshold * width, y, Dimens.unit, y + height );
      }
   }

   @Override public final void onFloat( final float delta )
   {
      // The drag delta is scaled by the range before it is added to the current value.
      float value = this.value + range.scaleDelta( delta );
      // mode 2 keeps the value at or above the threshold, any other mode at or below it
      if ( active )
      {
         // A move past the limit is dropped whole rather than clamped. With mode 2, a threshold of
         // 0.4 and a value of 0.45, a step of -0.1 would give 0.35, so the value stays at 0.45.
         if ( mode == 2 ) { if ( value < threshold ) return; }
         else if ( value > threshold ) return;
      }
      setValue( value );
      // The item gets the range's value for the new position and this slider as the sender.
      if ( item != null ) item.setValue( range.toValue( this.value ), this );
   }
}
