package lorviDex.control2;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.layer.BindingPair;
import lorviDex.observable.ValueListener;

import java.util.List;

import static lorviDex.control.MenuItem.empty;
import static lorviDex.control.MenuItem.withLabel;

/**
 * Makes a channel the selected one (the context parameter). Mode 0 names the channel by its index,
 * mode 1 by its position in the shown layer. Reads as on while that channel is selected.
 */
public final class SelectChannelAction extends Action implements ValueListener
{
   /** 0: channel index, 1: position in the shown layer. Stored under "mode". */
   public int mode= 0;

   /** Channel index or layer position. Stored under "ch". */
   public int channel= 0;

   private BindingPair bindings;

   public SelectChannelAction(ControlContext c)
   {
      super("selectCh", c);
   }

   public final void attach(ControlContext cx)
   {
      bindings= cx.getRange();
      cx.getParameter().addListener(this);
      bindings.selectedLayer.addListener(this);
      super.attach(cx);
   }

   public final void release()
   {
      super.release();
      context.getParameter().removeListener(this);
      if(bindings != null)
         bindings.selectedLayer.removeListener(this);
   }

   /** The index of the channel this action selects; -1 if the layer has nothing there. */
   private int target()
   {
      if(mode == 0)
         return channel;
      List items= bindings.currentLayer().getItems();
      if(channel < 0 || channel >= items.size())
         return -1;
      lorviDex.track3.Track item= (lorviDex.track3.Track) items.get(channel);
      // Blanks and user mixes have no mixer channel to select.
      return (item.source == null || item.index < 0 || lorviDex.track3.Track.isUserId(item.index)) ? -1 : item.index;
   }

   public final String getLabel()
   {
      int ch= (bindings == null) ? channel : target();
      lorviDex.track.Track[] list= context.getSource().channels;
      return (ch >= 0 && ch < list.length) ? list[ch].toString() : "";
   }

   public final MenuItem buildMenu()
   {
      MenuItem self= empty();

      MenuItem modes= withLabel("Mode");
      modes.label= "mode";
      modes.addChild(withLabel("Channel").setValueText(0));
      modes.addChild(withLabel("Layer position").setValueText(1));
      self.addChild(modes);

      MenuItem group= withLabel("Channel");
      group.label= "ch";
      lorviDex.track.Track[] list= context.getSource().channels;
      for(int i= 0; i < list.length; i++)
         group.addChild(withLabel(list[i].toString()).setValueText(i));
      self.addChild(group);
      return self;
   }

   public final void save(ConfigMap data)
   {
      data.putInt("mode", mode);
      data.putInt("ch", channel);
   }

   public final void load(ConfigMap data)
   {
      mode= data.getInt("mode", mode);
      channel= data.getInt("ch", channel);
   }

   public final boolean isActive()
   {
      if(bindings == null)
         return false;
      int ch= target();
      return ch != -1 && (Integer) context.getParameter().getValue() == ch;
   }

   public final float getNormalizedValue()
   { return isActive() ? 1 : 0; }

   public final void toggle()
   { setOn(true); }

   /** A press selects the channel; a release changes nothing. */
   public final boolean setOn(boolean on)
   {
      int ch= (bindings == null) ? -1 : target();
      if(on && ch != -1)
         context.getParameter().setValue(ch, this);
      return false;
   }

   public final void setNormalized(float value)
   { setOn(value > 0.5f); }

   public final void stepUp(int rate)
   {}

   public final void stepDown(int rate)
   {}

   public final void dataChanged(Object val, Object notif, Object data)
   {
      refresh(true, true);
   }
}
