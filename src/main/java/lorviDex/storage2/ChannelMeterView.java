/*
 * Shows a threshold slider in the upper part and, beneath it, one vertical marker line per
 * recorded marker with a numbered label. layout stores the offsets that draw uses. A change in the
 * marker count reaches dataChanged, which runs MeterUpdateTask at once to grow or shrink the label
 * list. draw then renders up to the smaller of the label count and urec.markerMax.
 */
package lorviDex.storage2;

import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.Dimens;
import lorviDex.observable.ValueListener;
import lorviDex.text2.Label;
import lorviDex.theme.ColorTheme;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.urec.UrecControl;

import java.util.ArrayList;
import java.util.List;

public final class ChannelMeterView extends GroupPanel implements ValueListener
{
   /**
    * labelOffset is how far left of its marker line a label starts, gap is the height of the label
    * row, meterBottom is the y of the label row, and markerY is where the marker lines start.
    */
   private float labelOffset;
   private float gap;
   private float meterBottom;
   private float markerY;

   public ChannelMeterView( final GameRoot owner )
   {
      super( owner );
      addChild( slider );
      colorRef.y = Dimens.rowHeight * 1.5F;
   }

   public UrecControl urec;
   public final ThresholdSlider slider = new ThresholdSlider( owner );
   final List<Label> labels = new ArrayList<Label>();

   @Override public final void invalidate()
   {
      slider.invalidate();
      urec.markerMax.removeListener( this );
   }

   @Override public final void layout()
   {
      // The slider gets two thirds of the height. For a height of 90 it is 60 tall, and the marker
      // lines start 6 below y.
      float stepH = height / 1.5F;
      slider.setBounds( x, y, width, stepH );
      markerY = y + stepH * 0.1F;
      labelOffset = ColorTheme.textHeight * 0.3F;
      gap = ColorTheme.textHeight;
      // Floored so that labels sit on whole pixels.
      meterBottom = (float) Math.floor( y + height - gap * 1.5F );
   }

   @Override public final void draw( final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha )
   {
      super.draw( batch, parentAlpha );
      // render markers
      int labelsCount = labels.size();
      final int len = Math.min( labelsCount, (Integer) urec.markerMax.getValue() );
      final UrecControl control = urec;

      // In recorder state 3, positions are scaled against positionHelper; in any other state they
      // are scaled against sessionLength.
      final int sessionLength = (Integer) control.urecState.getValue() == 3
            ? (Integer) control.positionHelper.getValue()
            : (Integer) control.sessionLength.getValue();
      final float minH = gap * 2F;
      final float fullH = height - minH;
      for ( int i = 0; i < len; i++ )
      {
         final int pos = (Integer) urec.markerTimes[i].getValue();
         final Label label = labels.get( i );
         // A marker's x is its position as a fraction of the session, spread over the width. For
         // example, position 30 in a session of 120 with width 400 gives x+100.
         final float dx = x + pos / (float) sessionLength * width;
         final float px = (float) Math.floor( dx - labelOffset );
         // Bounds are only reset when the label has moved.
         if ( label.x != px || label.y != meterBottom )
            label.setBounds( px, meterBottom, width, gap );
         batch.setPackedColor( skin.borderColor );
         batch.draw( sharedBatch, dx, markerY, Dimens.unit, fullH );
         label.draw( batch, parentAlpha );
      }
   }

   @ Override public final void dataChanged( final Object newValue, final Object sender, final Object sub )
   {
      // The first argument is the new marker count.
      syncSlots( (Integer) newValue );
   }

   public final void syncSlots( final Integer count )
   {
      new MeterUpdateTask( this, count ).runNow();
   }
}
