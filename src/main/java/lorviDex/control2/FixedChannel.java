/*
 * Implements a SourceSelect bound to the mixer channel at a fixed index. createHolder picks that
 * channel from the given mixer and returns the binding's holder for it, or null when the index is
 * out of range. buildMenu puts a "Channel" group in front of the inherited entries and lists each
 * channel with its position as the value.
 */
package lorviDex.control2;

import lorviDex.track.Track;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.holder.Binding;
import lorviDex.holder.ValueHolder;
import lorviDex.mixer.MixerBase;

import static lorviDex.control.MenuItem.withLabel;

public final class FixedChannel extends SourceSelect
{
   public FixedChannel(ControlContext cx, Binding b)
   {
      super("fixedCH", cx, b);
   }

   protected final ValueHolder createHolder(MixerBase s, int offset)
   {
      Track[] list= s.channels;

      // For example, with 8 channels an index of 8 gives null and keeps the previous track.
      if(index >= 0 && index < list.length)
      {
         this.track= list[index];
         return binding.holderFor(track, channelSource, offset);
      }
      else
         return null;
   }

   public final MenuItem buildMenu()
   {
      MenuItem root= super.buildMenu();

      MenuItem group= withLabel("Channel");
      group.label= "source";

      // Inserted at position 0 so the channel choice comes first in the menu.
      root.children.add(0, group);

      Track[] list= context.getSource().channels;

      int idx= 0;
      for(Track ch : list)
      {
         // Each item's value is the channel's array position.
         MenuItem child= withLabel(ch.toString()).setValueText(idx);

         group.addChild(child);
         idx++;
      }

      return root;
   }
}
