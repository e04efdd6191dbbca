/*
 * Implements an Action that shows a chosen mixer channel but takes no input, so all of its
 * interaction methods do nothing. attach picks the channel at channelSource from the context's
 * source. When sofEnabled is set, attach also listens to an OptionalIndexBinding over the
 * context's range and refreshes on every change. save and load keep channelSource and sofEnabled
 * under "src" and "sof", the same keys that buildMenu puts on its items.
 */
package lorviDex.control2;

import lorviDex.track.Track;
import lorviDex.bind.OptionalIndexBinding;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

import static lorviDex.control.MenuItem.empty;
import static lorviDex.control.MenuItem.withLabel;
import static lorviDex.control.MenuItem.withLabelAndValue;

public class ChannelSelect extends Action implements ValueListener
{
   ////////////////////////////////////////////////////////////////
   ///// State

   protected int channelSource= 0;

   protected Track selected;
   /**
    * Decides whether subscribe creates the index binding, and whether selectedIndex reads it or
    * reports -1.
    */
   protected boolean sofEnabled;
   /**
    * Assigned only by subscribe while sofEnabled is true, so it stays null otherwise.
    */
   private Value channelListener;

   ////////////////////////////////////////////////////////////////
   ///// Construct

   public ChannelSelect(ControlContext c)
   {
      super("chSelect", c);
   }

   protected ChannelSelect(String code, ControlContext c)
   {
      super(code, c);
   }

   ////////////////////////////////////////////////////////////////
   ///// Lifecycle

   public final String getName()
   { return (selected == null) ? "" : selected.toString(); }
   public final float getNormalizedValue()
   { return 0; }

   public void attach(ControlContext cx)
   {
      // A negative channelSource leaves selected as it was. So does one that is not inside
      // channels.
      if(channelSource >= 0 && channelSource < cx.getSource().channels.length)
         selected= cx.getSource().channels[channelSource];

      subscribe();

      if(sofEnabled)
      {
         channelListener.getValue();
         refresh(true, false);
      }

      super.attach(cx);
   }

   /**
    * Creates a new binding on every call while sofEnabled is true, and registers this action as
    * its listener.
    */
   protected final void subscribe()
   {
      if(sofEnabled)
      {
         channelListener= new OptionalIndexBinding(context.getRange());

         channelListener.addListener(this);
      }
   }

   public void release()
   {
      // The null check covers an action that never subscribed, because sof was off or attach never
      // ran.
      if(channelListener != null)
         channelListener.removeListener(this);

      super.release();
   }

   public MenuItem buildMenu()
   {
      MenuItem self= empty();

      MenuItem group= withLabel("Channel");
      // The label "src" matches the key read by load. Each child's value is the channel's position
      // in the array, so 0 stands for the first channel.
      group.label= "src";

      Track[] list= context.getSource().channels;

      int idx= 0;
      for(Track ch : list)
      {
         MenuItem child= withLabel(ch.toString()).setValueText(idx);

         group.addChild(child);
         idx++;
      }

      self.addChild(group);
      // The "sof" key matches the one read by load.
      MenuItem field= withLabelAndValue("Use Sof", "sof");
      field.kind= 0;

      self.addChild(field);
      return self;
   }

   public final void save(ConfigMap data)
   {
      data.put("src", channelSource);
      data.put("sof", sofEnabled);
   }

   public final void load(ConfigMap data)
   {
      channelSource= data.getInt("src", channelSource);
      sofEnabled= data.getBoolean("sof", sofEnabled);
   }

   public final int selectedIndex()
   {
      // Gives -1 when sof is off. Otherwise it needs a prior attach or subscribe, since the
      // binding is read directly and its value unboxed.
      return (!sofEnabled) ? -1 : (Integer) channelListener.getValue();
   }

   public final Object getSelected()
   { return selected; }

   ////////////////////////////////////////////////////////////////
   ///// Value updates

   public void dataChanged(Object val, Object notif, Object data)
   {
      // Any change of the bound index triggers a refresh; the arguments are ignored.
      refresh(true, false);
   }

   ////////////////////////////////////////////////////////////////
   ///// Take no interaction

   public final boolean isActive()
   { return false; }

   public final void toggle()
   {}

   public final boolean setOn(boolean setOn)
   { return false; }

   public final void setNormalized(float accelSpeed)
   {}

   public final void stepUp(int rate)
   {}

   public final void stepDown(int rate)
   {}

   public final String getLabel()
   { return "Ch"; }
}
