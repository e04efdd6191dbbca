/*
 * Panel for one insert effect slot with a left and a right bus. The constructor pairs each of two
 * "Insert" toggles with a BindingListener that receives it and adds all four as children. setup
 * then takes the slot number from the channel state and points the header, the four knobs and both
 * bus bindings at that slot's data and automation entry.
 */
package lorviDex.compressor;

import lorviDex.channels.ChannelState;
import lorviDex.channels.Parameter;
import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.ClickListener;
import lorviDex.mixer.MixerBase;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;

public final class InsertFxPanel extends DualBusEffectBase
{
   public InsertFxPanel( final GameRoot owner )
   {
      super( owner );
      gainControl = new ToggleButton( owner, "Insert" );
      mixControl = new ToggleButton( owner, "Insert" );
      gainControl.setStyle( skin.pressedFrame );
      mixControl.setStyle( skin.pressedFrame );
      // The toggles must exist first because each BindingListener is handed its toggle when it is
      // built.
      primaryBus = new BindingListener( owner, gainControl );
      secondaryBus = new BindingListener( owner, mixControl );
      addChild( gainControl );
      addChild( mixControl );
      addChild( primaryBus );
      addChild( secondaryBus );
   }

   @ Override
   public final void setup( final ChannelState item, final MixerBase mixer, final ClickListener listener )
   {
      // The channel state's size field is the slot number. It picks the automation slot, and plus
      // one it appears in every title, so slot 0 is shown as "1".
      final int index = item.size;
      final Parameter pIns = mixer.automation.slots[index];
      setRackLabel( index );
      header3.itemIndex = index;
      header3.bind( pIns.controller, item.names );
      header3.clickListener = listener;
      header3.setTitle( "Type FX " + (index + 1) );
      knobOne.setSource( item.portA );
      knobTwo.setSource( item.portB );
      knobThree.setSource( item.portC );
      knobFour.setSource( item.portD );
      ( (BindingListener) primaryBus ).bindProject( mixer, item.nodes, (index << 1) + 1 );
      ( (BindingListener) secondaryBus ).bindProject( mixer, item.nodes, (index << 1) + 2 );
      primaryBus.setTitle( "Insert FX " + (index + 1) + " L" );
      secondaryBus.setTitle( "Insert FX " + (index + 1) + " R" );
   }
}
