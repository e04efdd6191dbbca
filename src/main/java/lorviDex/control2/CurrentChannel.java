/*
 * Implements a SourceSelect whose track follows the context's parameter as a channel index. attach
 * reads the parameter's current value and registers a ChannelListener that repicks the track and
 * re-subscribes on every change. release removes that listener.
 */
package lorviDex.control2;

import lorviDex.track.Track;
import lorviDex.control.ControlContext;
import lorviDex.holder.Binding;
import lorviDex.holder.ValueHolder;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;

public final class CurrentChannel extends SourceSelect
{
   private final ChannelListener listener= new ChannelListener(this);

   public CurrentChannel(ControlContext cx, Binding b)
   {
      super("currentChannel", cx, b);
   }

   public final void attach(ControlContext cx)
   {
      Value src= cx.getParameter();

      src.addListener(listener);
      // The parameter's value must be a non-null Integer. An index out of range leaves track as it
      // was, whereas ChannelListener sets it to null in that case.
      int idx= (Integer) src.getValue();

      Track[] list= cx.getSource().channels;

      if(idx >= 0 && idx < list.length)
         this.track= list[idx];

      super.attach(cx);
   }

   public final void release()
   {
      super.release();

      context.getParameter().removeListener(listener);
   }

   final Track[] channels()
   { return context.getSource().channels; }

   protected final ValueHolder createHolder(MixerBase s, int index)
   {
      // The mixer argument is ignored. The holder is built from the track chosen through the
      // parameter, together with channelSource and the offset.
      return binding.holderFor(track, channelSource, index);
   }
}
