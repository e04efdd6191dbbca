/*
 * Base for panels whose option group may only change while the recorder is idle. bind stores the
 * recorder, listens to its urecState, makes this panel the click handler of every option and
 * applies the current state. Each later state change reaches applyState. Subclasses fill
 * optionGroup.options before calling super.bind.
 */
package lorviDex.storage2;

import lorviDex.listeners.ClickListener;
import lorviDex.log2.LogFacade;
import lorviDex.observable.ValueListener;
import lorviDex.toggle.OptionGroup;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.urec.UrecControl;

public abstract class SdCardSelectorBase extends GroupPanel implements ValueListener, ClickListener
{
   protected UrecControl urec;
   protected final OptionGroup optionGroup = new OptionGroup( owner );
   /**
    * True only while urecState is 0.
    */
   private boolean idle;

   public SdCardSelectorBase( final GameRoot root )
   {
      super( root );
   }

   public void bind( final UrecControl urec )
   {
      this.urec = urec;
      this.urec.urecState.addListener( this );
      for ( final ToggleButton toggle : optionGroup.options ) toggle.onClickListener = this;
      applyState( (Integer) this.urec.urecState.getValue() );
   }

   /**
    * Call only after bind, since urec is dereferenced here.
    */
   @Override public final void invalidate()
   {
      super.invalidate();
      urec.urecState.removeListener( this );
   }

   private void applyState( final Integer holder )
   {
      idle = holder == 0;
      // Every option is set to the idle flag, so all of them follow the recorder state together.
      optionGroup.setAllStates( idle );
   }

   @Override public void dataChanged( final Object holder, final Object old, final Object newValue )
   {
      applyState( (Integer) holder );
   }

   @Override public void onClick( final int index )
   {
      // Clicks made while the recorder is busy only log a message.
      if ( !idle ) LogFacade.log( "Can't change - SD-Card is in use", 0 );
   }
}
