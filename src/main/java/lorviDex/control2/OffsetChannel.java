package lorviDex.control2;

import lorviDex.control.ControlContext;
import lorviDex.holder.ValueHolder;
import lorviDex.mixer.MixerBase;
import lorviDex.slot.SlotPair;

/**
 * The source is a mute group: index counts on past the last channel, so an assign number one past
 * the channels is the first group. The group's on switch is the value, its name the label.
 */
public final class OffsetChannel extends SourceSelect
{
   public OffsetChannel(ControlContext cx)
   {
      super("offsetCH", cx, cx.getDisplayFormat().getBinding());
   }

   protected final ValueHolder createHolder(MixerBase s, int offset)
   {
      SlotPair[] groups= s.effects;

      // An out-of-range group gives a null holder, as an out-of-range channel does.
      if(groups == null || index < 0 || index >= groups.length)
         return null;

      ValueHolder holder= new ValueHolder();
      holder.value= groups[index].first;
      return holder;
   }

   public final String getLabel()
   {
      SlotPair[] groups= context.getSource().effects;
      return (groups == null || index < 0 || index >= groups.length) ? "" : (String) groups[index].second.getValue();
   }
}
