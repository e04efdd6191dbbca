/*
 * Follows index changes for a CurrentChannel, setting its track to the channel at the new index,
 * or to null when the index is out of range, and then re-subscribing it.
 */
package lorviDex.control2;

import lorviDex.track.Track;
import lorviDex.observable.ValueListener;

final class ChannelListener implements ValueListener
{
   final CurrentChannel owner;

   ChannelListener(CurrentChannel parent)
   {
      owner= parent;
   }

   public final void dataChanged(Object val, Object notif, Object data)
   {
      // The notified value must be an Integer; a null value fails when it is unboxed in the range
      // check.
      Integer idx= (Integer) val;
      Track[] list= owner.channels();

      if(idx >= 0 && idx < list.length)
         owner.track= list[idx];
      else
         owner.track= null;

      owner.subscribe();
   }
}
