package lorviDex.control2;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.slot.SlotPair;

import static lorviDex.control.MenuItem.empty;
import static lorviDex.control.MenuItem.withLabel;

/**
 * Switches one mute group of the console; reads as on while the group mutes.
 */
public final class MuteGroupAction extends Action implements ValueListener
{
   /** The mute group, from 0. Stored under "group". */
   public int group= 0;

   private Value mute;

   public MuteGroupAction(ControlContext c)
   {
      super("mutegroup", c);
   }

   public final void attach(ControlContext cx)
   {
      SlotPair[] groups= cx.getSource().effects;
      // A console without mute groups, or a group past the last one, leaves the action without a
      // value.
      mute= (groups == null || group < 0 || group >= groups.length) ? null : groups[group].first;
      if(mute != null)
         mute.addListener(this);
      super.attach(cx);
   }

   public final void release()
   {
      super.release();
      if(mute != null)
         mute.removeListener(this);
      mute= null;
   }

   public final String getLabel()
   {
      SlotPair[] groups= context.getSource().effects;
      return (groups == null || group < 0 || group >= groups.length) ? "Mutegroup "+(group + 1) : (String) groups[group].second.getValue();
   }

   public final MenuItem buildMenu()
   {
      MenuItem self= empty();

      MenuItem item= withLabel("Mutegroup");
      item.label= "group";
      int count= context.getSource().getEffectCount();
      for(int i= 0; i < count; i++)
         item.addChild(withLabel("Mutegroup "+(i + 1)).setValueText(i));

      self.addChild(item);
      return self;
   }

   public final void save(ConfigMap data)
   {
      data.putInt("group", group);
   }

   public final void load(ConfigMap data)
   {
      group= data.getInt("group", group);
   }

   public final boolean isActive()
   { return mute != null && (Boolean) mute.getValue(); }

   public final float getNormalizedValue()
   { return isActive() ? 1 : 0; }

   public final void toggle()
   { setOn(!isActive()); }

   public final boolean setOn(boolean on)
   {
      if(mute != null)
         mute.setValue(on, this);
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
      refresh(false, true);
   }
}
