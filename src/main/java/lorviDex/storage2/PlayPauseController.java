/*
 * Links an IntButton to an integer play state and registers itself as the button's click handler.
 * State 2 shows a checked "Play", state 1 shows a checked "Pause", and any other value shows an
 * unchecked "Play". A click moves 2 to 1 and moves 1 or 0 to 2; playState must be assigned before
 * the first click.
 */
package lorviDex.storage2;

import lorviDex.listeners.ClickListener;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.toggle.IntButton;

public final class PlayPauseController implements ValueListener, ClickListener
{
   public Value playState;
   private final IntButton button;

   public PlayPauseController( final IntButton button )
   {
      this.button = button;
      this.button.onClickListener = this;
   }

   @ Override public final void dataChanged( final Object holder, final Object old, final Object newValue )
   {
      final Integer source = (Integer) holder;
      if ( source == 2 )
      {
         button.setChecked( true );
         button.setText( "Play" );
      }
      else if ( source == 1 )
      {
         button.setChecked( true );
         button.setText( "Pause" );
      }
      else
      {
         button.setText( "Play" );
         button.setChecked( false );
      }
   }

   @Override @SuppressWarnings( "unchecked" )
   public final void onClick( final int index )
   {
      final int playValue = (Integer) playState.getValue();
      // Other state values are left unchanged by a click. The controller passes itself as the
      // sender of each change.
      if ( playValue == 2 )
         playState.setValue( 1, this );
      else if ( playValue == 1 || playValue == 0 )
         playState.setValue( 2, this );
   }
}
