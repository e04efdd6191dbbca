/*
 * Shows "X" in a TrackInfoView's footer label while the observed boolean is true and clears it
 * otherwise. The value is read from the first dataChanged argument, cast to Boolean.
 */
package lorviDex.inspector;

import lorviDex.observable.ValueListener;

public final class MarkerListener implements ValueListener
{
   MarkerListener( final TrackInfoView inspectorView )
   {
      view = inspectorView;
   }

   final TrackInfoView view;

   @ Override
   public final void dataChanged( final Object owner, final Object old, final Object newValue )
   {
      if ( (Boolean) owner ) view.footerLabel.setText( "X" );
      else view.footerLabel.setText( "" );
   }
}
