/*
 * Implements an Action that forces one binding of a MIDI controller to be the active one. attach
 * resolves three saved indices in turn: midiDevice among the device manager's devices,
 * controllerIdx among that device's controls, and overrideAction among that control's bindings. It
 * gives up silently at the first one out of range. It then listens to the active value of every
 * binding. setOn(true) remembers another active binding and makes only the target active, while
 * setOn(false) makes only the remembered one active. Writes it makes itself carry this as the
 * notifier, and dataChanged ignores them.
 */
package lorviDex.control2;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.control4.Control;
import lorviDex.devices.DeviceManager;
import lorviDex.midi.Device;
import lorviDex.observable.ValueListener;
import lorviDex.registry2.KeyedRegistry;
import lorviDex.sources.ActionSource;
import lorviDex.sources.ControllerSource;

import java.util.List;

import static lorviDex.control.MenuItem.empty;
import static lorviDex.control.MenuItem.withLabel;

public final class ControllerAssign extends Action implements ValueListener
{
   /**
    * Index into the chosen device's controls; saved and loaded under "controllerIdx".
    */
   public int controllerIdx;
   /**
    * Index of the binding to force active; saved and loaded under "overrideAction".
    */
   public int overrideAction;

   private int midiDevice;
   /**
    * Non-null only between a successful attach and release. isActive and setOn return false while
    * it is null.
    */
   private Control overrideTarget;
   private Action targetAction;

   public ControllerAssign(ControlContext c)
   {
      super("actionAssign", c);
   }

   @Override
   public final void attach(ControlContext cont)
   {
      DeviceManager handler= cont.getHandler();
      // Each early return also skips super.attach, so an unresolved assignment never becomes
      // attached.
      if(handler == null)
         return;

      List<Device> device= handler.devices;

      if(midiDevice < 0 || midiDevice >= device.size())
         return;

      List<Control> controls= device.get(midiDevice).deviceData.controls;

      if(controllerIdx < 0 || controllerIdx >= controls.size())
         return;

      overrideTarget= controls.get(controllerIdx);

      List<Action> actions= overrideTarget.getBindings();

      if(overrideAction < 0 || overrideAction >= actions.size())
         return;

      targetAction= actions.get(overrideAction);

      // Listens to every binding of the control, not only the target, so any change among them
      // refreshes this action.
      for(Action act : actions)
         act.active.addListener(this);

      super.attach(cont);
      // Triggers the first refresh. Its notifier is null rather than this, so refresh(Object) does
      // not skip it.
      dataChanged(false, null, null);
   }

   @Override
   public final void release()
   {
      if(overrideTarget != null)
      {
         List<Action> actions= overrideTarget.getBindings();

         // Removes the listener from the control's bindings as they are now, then clears the
         // target so a second release skips this block.
         for(Action act : actions)
            act.active.removeListener(this);

         overrideTarget= null;
      }

      super.release();
   }

   public final String getLabel()
   {
      // The fallback label shows the raw indices, for example "Controller 2, action 1".
      return
         (bound)
         ? overrideTarget.name+": "+targetAction.getLabel()
         : "Controller "+controllerIdx+", action "+overrideAction;
   }

   public final MenuItem buildMenu()
   {
      DeviceManager handler= context.getHandler();
      KeyedRegistry settings= context.getSettings();
      MenuItem self= empty();

      MenuItem cont= withLabel("Midi controller action");
      cont.label= "midiDevice";

      // With no device manager the menu has no entries.
      if(handler == null)
         return self;

      int idx= 0;
      for(Device dev : (List<Device>) handler.devices)
      {
         MenuItem midi= withLabel(dev.name).setValueText(idx);
         midi.label= "controllerIdx";

         // If any device has no registered ControllerSource, the whole menu is replaced by a
         // single "Only for midi devices" entry, and devices already listed are dropped.
         ControllerSource src= (ControllerSource) settings.find(dev.deviceData.getKey());
         if(src == null)
         {
            self= empty().addChild(withLabel("Only for midi devices"));
            return self;
         }

         int index= 0;
         for(ActionSource act : (List<ActionSource>) src.getActionLists())
         {
            // Entries that are not Controls are skipped without advancing index, so the menu
            // positions count Controls only.
            if(!(act instanceof Control))
               continue;

            Control controller= (Control) act;
            MenuItem item= withLabel("Pos "+index+": "+controller.name).setValueText(index);
            item.label= "overrideAction";

            int ac= 0;
            for(Action targ : (List<Action>) controller.getBindings())
            {
               MenuItem item1= withLabel(targ.getLabel()).setValueText(ac);

               item.addChild(item1);
               ac++;
            }

            midi.addChild(item);
            index++;
         }

         cont.addChild(midi);
         idx++;
      }

      self.addChild(cont);
      return self;
   }

   public final void save(ConfigMap data)
   {
      data.put("controllerIdx", controllerIdx);
      data.put("overrideAction", overrideAction);
      data.put("midiDevice", midiDevice);
   }

   public final void load(ConfigMap data)
   {
      // Missing keys fall back to 0, not to the current values.
      controllerIdx= data.getInt("controllerIdx", 0);
      overrideAction= data.getInt("overrideAction", 0);
      midiDevice= data.getInt("midiDevice", 0);
   }

   public final boolean isActive()
   {
      if(overrideTarget == null)
         return false;

      List<Action> actions= overrideTarget.getBindings();

      // The first enabled binding decides. For example, with bindings [disabled, enabled, enabled]
      // and overrideAction 1 the result is true, but with overrideAction 2 it is false.
      for(int i= 0; i < actions.size(); i++)
      {
         Action act= actions.get(i);

         if(act.isEnabled())
            return (i == overrideAction);
      }

      return false;
   }

   public final void toggle()
   {
      // Turns the override off when the first enabled binding is the target, and on otherwise.
      setOn(!isActive());
   }

   /**
    * Index that setOn(false) makes active again. It starts at 0 and changes only when setOn(true)
    * finds another active binding.
    */
   private int lastPosition= 0;

   public final boolean setOn(boolean setOn)
   {
      if(overrideTarget == null)
         return false;

      List<Action> actions= overrideTarget.getBindings();

      if(setOn)
      {
         // Records the first active binding other than the target. For example, if index 2 is
         // active and the target is 0, lastPosition becomes 2; if none is active it keeps its old
         // value.
         for(int i= 0; i < actions.size(); i++)
         {
            Action act= actions.get(i);

            Boolean val= (Boolean) act.active.getValue();
            if(val && (i != overrideAction))
            {
               lastPosition= i;
               break;
            }
         }

         for(int i= 0; i < actions.size(); i++)
         {
            Action act= actions.get(i);
            // Leaves only the target active. Passing this as the notifier lets dataChanged ignore
            // the echoes from these writes.
            act.active.setValue(i == overrideAction, this);
         }

         refresh(true, false);
         // Returns false in both branches, so a list-level setOn keeps trying later actions.
         return false;
      }

      for(int i= 0; i < actions.size(); i++)
      {
         Action act= actions.get(i);
         // Leaves only the remembered binding active. With no earlier override this is index 0.
         act.active.setValue(i == lastPosition, this);
      }

      refresh(true, false);
      return false;
   }

   public final String getName()
   { return ""; }

   public final float getNormalizedValue()
   { return 0; }

   public final void setNormalized(float accelSpeed)
   {}

   public final void stepUp(int rate)
   {}

   public final void stepDown(int rate)
   {}

   public final void dataChanged(Object val, Object notif, Object data)
   { refresh(notif); }

   /**
    * Changes made by this action are skipped; any other notifier, including null, refreshes.
    */
   private void refresh(Object caller)
   {
      if(caller == this)
         return;

      refresh(true, false);
   }
}
