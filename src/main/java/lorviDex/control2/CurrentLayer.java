/*
 * Implements a SourceSelect that targets the layer at index within the range's current layer.
 * attach listens to the range's layerSource, so each layer change calls subscribe through
 * LayerListener, and release removes that listener. createHolder takes the layer's source track
 * and wraps either its signal, in solo mode, or the binding's holder for it. The solo flag is
 * saved under "solo" next to the inherited settings.
 */
package lorviDex.control2;

import lorviDex.config.ConfigMap;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.holder.Binding;
import lorviDex.holder.ValueHolder;
import lorviDex.mixer.MixerBase;

import java.util.List;

import static lorviDex.control.MenuItem.withLabel;

public final class CurrentLayer extends SourceSelect
{
   private final LayerListener listener= new LayerListener(this);

   /** In solo mode the action switches the channel's solo instead of the path's value. */
   private boolean solo;

   public CurrentLayer(ControlContext cx, Binding b)
   {
      super("currentLayer", cx, b);
   }

   public final void attach(ControlContext cx)
   {
      cx.getRange().layerSource.addListener(listener);

      super.attach(cx);
   }

   public final void release()
   {
      super.release();

      context.getRange().layerSource.removeListener(listener);
   }

   protected final ValueHolder createHolder(MixerBase source, int offset)
   {
      List<lorviDex.track3.Track> layers= context.getRange().currentLayer().getItems();

      // The layer list is read again on every call, so the holder follows whichever layer is
      // current. An index out of range gives null and leaves track unchanged.
      if(index >= 0 && index < layers.size())
      {
         track= layers.get(index).source;
         if(solo)
         {
            ValueHolder holder= new ValueHolder();
            // The holder wraps the track's signal, or null when the layer has no source track.
            holder.value= (track == null) ? null : track.signal;
            return holder;
         }
         return binding.holderFor(track, channelSource, offset);
      }
      else
         return null;
   }

   public final void setSolo(boolean solo)
   {
      this.solo= solo;
   }

   public final void save(ConfigMap map)
   {
      super.save(map);
      map.put("solo", solo);
   }

   public final void load(ConfigMap map)
   {
      super.load(map);
      solo= map.getBoolean("solo", solo);
   }

   public final MenuItem buildMenu()
   {
      MenuItem self= super.buildMenu();

      MenuItem range= withLabel("Channel");
      range.label= "source";

      // The channel group goes in front of the inherited menu entries.
      self.children.add(0, range);

      // Always lists offsets 0 to 31, whatever the number of layers, and each item's value is its
      // offset.
      for(int i= 0; i < 32; i++)
      {
         MenuItem child= withLabel("Offset "+i).setValueText(i);

         range.addChild(child);
      }

      return self;
   }
}
