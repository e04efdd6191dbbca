package lorviDex.control2;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.layer.BindingPair;

import static lorviDex.control.MenuItem.empty;
import static lorviDex.control.MenuItem.withLabel;

/**
 * Sends on fader: turns the strips to the sends to one mix, or with index -1 only switches sends
 * on fader on and off. Reads as on while the strips show that mix's sends.
 */
public final class LayerOwner extends Action
{
   /** The target mix; -1 keeps the current target. Stored under "mix". */
   public int index= -1;

   private BindingPair bindings;
   private final OwnerListener listener= new OwnerListener(this, (byte) 0);

   public LayerOwner(ControlContext c)
   {
      super("sendsOnFader", c);
   }

   public final void attach(ControlContext cx)
   {
      bindings= cx.getRange();
      bindings.enabled.addListener(listener);
      bindings.index.addListener(listener);
      super.attach(cx);
   }

   public final void release()
   {
      super.release();
      if(bindings != null)
      {
         bindings.enabled.removeListener(listener);
         bindings.index.removeListener(listener);
      }
   }

   public final String getLabel()
   {
      if(index == -1)
         return "Sends on Fader";
      String[] mixes= context.getSource().getChannelNames(false);
      return (index < mixes.length) ? "SoF "+mixes[index] : "SoF";
   }

   public final MenuItem buildMenu()
   {
      MenuItem self= empty();

      MenuItem group= withLabel("Mix");
      group.label= "mix";
      group.addChild(withLabel("On / Off").setValueText(-1));

      String[] mixes= context.getSource().getChannelNames(false);
      for(int i= 0; i < mixes.length; i++)
         group.addChild(withLabel(mixes[i]).setValueText(i));

      self.addChild(group);
      return self;
   }

   public final void save(ConfigMap data)
   {
      data.putInt("mix", index);
   }

   public final void load(ConfigMap data)
   {
      index= data.getInt("mix", index);
   }

   public final boolean isActive()
   {
      if(bindings == null || !(Boolean) bindings.enabled.getValue())
         return false;
      return index == -1 || (Integer) bindings.index.getValue() == index;
   }

   public final float getNormalizedValue()
   { return isActive() ? 1 : 0; }

   public final void toggle()
   { setOn(!isActive()); }

   /** On shows the sends to the mix; off goes back to the faders. */
   public final boolean setOn(boolean on)
   {
      if(bindings == null)
         return false;
      if(on && index != -1)
         bindings.index.setValue(index, this);
      bindings.enabled.setValue(on, this);
      refresh(false, true);
      return false;
   }

   public final void setNormalized(float value)
   { setOn(value > 0.5f); }

   public final void stepUp(int rate)
   {}

   public final void stepDown(int rate)
   {}
}
