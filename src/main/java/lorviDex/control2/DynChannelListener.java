/*
 * Applies index changes to a DynChannelSelect according to its channelSource: mode 1 asks
 * channelSet for the channel, and mode 0 indexes channels, ignoring an index out of range. Every
 * other mode only refreshes.
 */
package lorviDex.control2;

import lorviDex.mixer.MixerBase;
import lorviDex.observable.ValueListener;

final class DynChannelListener implements ValueListener
{
   final DynChannelSelect owner;

   DynChannelListener(DynChannelSelect parent)
   {
      owner= parent;
   }

   public final void dataChanged(Object val, Object notif, Object args)
   {
      // The value must be an Integer. A null in mode 0 fails on unboxing in the range check.
      onIndexChanged((Integer) val);
   }

   public final void onIndexChanged(Integer idx)
   {
      if(owner.channelSource == 1)  // bus master
         owner.selected= owner.channelSet.getChannel(idx);
      else if(owner.channelSource == 0)  // currently selected channel
      {
         MixerBase channelSet= owner.channelSet;

         if(idx < 0 || idx >= channelSet.channels.length)
            return;

         owner.selected= channelSet.channels[idx];
      }

      owner.refresh(true, true);
   }
}
