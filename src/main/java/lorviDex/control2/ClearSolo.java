/*
 * Implements an Action that reads as active while any channel's signal holds true, and that starts
 * a SoloCleaner on toggle or on setOn(false). attach creates the cleaner for the context's mixer
 * and listens to every channel that has a signal, so each change refreshes the action. release
 * removes those listeners again. save, load and the value methods do nothing.
 */
package lorviDex.control2;

import lorviDex.track.SoloCleaner;
import lorviDex.track.Track;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ValueListener;

import static lorviDex.control.MenuItem.empty;

public final class ClearSolo extends Action implements ValueListener
{
   private SoloCleaner soloState;

   public ClearSolo(ControlContext c)
   {
      super("clrSolo", c);
   }

   public final void attach(ControlContext c)
   {
      super.attach(c);

      MixerBase mixer= c.getSource();

      soloState= new SoloCleaner(mixer);

      for(Track chan : mixer.channels)
      {
         // Channels without a signal are skipped here, in release and in isActive.
         if(chan.signal != null)
            chan.signal.addListener(this);
      }

      // Refreshes once right away so the first state is shown before any signal changes; the
      // arguments are not used.
      dataChanged(true, null, null);
   }

   public final void release()
   {
      super.release();
      MixerBase mixer= context.getSource();

      for(Track chan : mixer.channels)
         if(chan.signal != null)
            chan.signal.removeListener(this);
   }

   public final MenuItem buildMenu()
   { return empty(); }

   public final String getName()
   { return getKey(); }

   public final String getLabel()
   { return "Clear Solo"; }

   public final float getNormalizedValue()
   { return 0; }

   public final boolean isActive()
   {
      // Needs attach to have run, because soloState is null before that. A signal whose value is
      // null fails at the Boolean unboxing.
      for(Track ch : soloState.project.channels)
         if(ch.signal != null && (Boolean) ch.signal.getValue())
            return true;

      return false;
   }

   public final void toggle()
   {
      soloState.startClearing();
   }

   public final boolean setOn(boolean setOn)
   {
      // Only setOn(false) clears, and the call always returns false, so the list-level setOn goes
      // on to later actions.
      if(!setOn)
         soloState.startClearing();
      return false;
   }

   public final void dataChanged(Object val, Object notif, Object data)
   {
      refresh(true, false);
   }

   public final void setNormalized(float accelSpeed)
   {}

   public final void stepUp(int rate)
   {}

   public final void stepDown(int rate)
   {}

   public final void save(ConfigMap data)
   {}

   public final void load(ConfigMap data)
   {}
}
