/*
 * Presents a list of Actions as one control. Reads such as getNormalizedValue and getRawValue come
 * from the first enabled action. toggle, stepUp, stepDown, setNormalized and setRaw go to every
 * enabled action, while setOn stops at the first enabled action that accepts it. Listeners,
 * releaseAll and saving reach every action whether enabled or not. applyActions fills the list
 * from the "actions" entry of a config map, and toData and saveTo write the same key back.
 */
package lorviDex.actions;

import lorviDex.config.ConfigMap;
import lorviDex.config.DataList;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.ControlHost;
import lorviDex.control.ControlListener;
import lorviDex.sources.ActionSource;

import java.util.ArrayList;
import java.util.List;

public final class ActionList extends ArrayList<Action> implements ControlHost, ActionSource {

   /**
    * Configures Actions using a configMap containing list of action data
    */
   public final void applyActions(ConfigMap data, lorviDex.action.ActionList handler, ControlContext context) {
      ConfigMap actionData;

      // Each element of the "actions" list must be a ConfigMap, or the cast throws
      // ClassCastException.
      for (Object obj : data.getList("actions")) {
         actionData = (ConfigMap) obj;
         Action action = handler.create(actionData);
         // A null from the factory ends the whole method, not just this entry. With three entries
         // where the second yields null, only the first is added and the third is never read.
         if (action == null)
            return;

         // The action is configured from its own data before it is attached. With a null context
         // it is configured and added but left unattached.
         action.configure(actionData);
         if (context != null)
            action.attach(context);
         addAction(action);
      }
   }

   public final Action first() {
      // Gives null rather than throwing when the list is empty.
      return ((size() > 0) ? (Action) get(0) : null);
   }

   ////////////////////////////////////////////////////////////////
   ///// Synchronize multiple Actions

   @Override
   public final float getNormalizedValue() {

      // The first enabled action decides the value. An empty list, or one with no enabled action,
      // reads as 0.
      for (Action action : (Iterable<Action>) this)
         if (action.isEnabled())
            return action.getNormalizedValue();
      return 0;
   }

   @Override
   public final float getRawValue() {

      for (Action action : (Iterable<Action>) this)
         if (action.isEnabled())
            return action.getRawValue();
      return 0;
   }

   @Override
   public final boolean isActive() {

      // Disabled actions are skipped, so the list is active only when every enabled one is. An
      // empty list, or one with all actions disabled, gives true.
      for (Action action : (Iterable<Action>) this)
         if (action.isEnabled() && !action.isActive())
            return false;
      return true;
   }

   @Override
   public final void toggle() {

      for (Action action : (Iterable<Action>) this)
         if (action.isEnabled())
            action.toggle();
   }

   @Override
   public final void stepUp(int rate) {

      for (Action action : (Iterable<Action>) this)
         if (action.isEnabled())
            action.stepUp(rate);
   }

   @Override
   public final void stepDown(int rate) {

      for (Action action : (Iterable<Action>) this)
         if (action.isEnabled())
            action.stepDown(rate);
   }

   @Override
   public final boolean setOn(boolean justPress) {

      // Enabled actions are tried in order until one returns true; the ones after it are not
      // called.
      for (Action action : (Iterable<Action>) this)
         if (action.isEnabled() && action.setOn(justPress))
            return true;
      return false;
   }

   @Override
   public final void setNormalized(float accSpeed) {

      for (Action action : (Iterable<Action>) this)
         if (action.isEnabled())
            action.setNormalized(accSpeed);
   }

   @Override
   public final void setRaw(float rawVal) {

      for (Action action : (Iterable<Action>) this)
         if (action.isEnabled())
            action.setRaw(rawVal);
   }

   ////////////////////////////////////////////////////////////////
   ///// List interface

   @Override
   public final Action getAction(int index) {
      return (Action) get(index);
   }

   @Override
   public final int addAction(Action a) {

      add(a);
      // Gives the index of the appended action. For example, adding to a list of three gives 3.
      return size()-1;
   }

   public final void releaseAll() {

      for (Action action : (Iterable<Action>) this)
         action.release();
   }

   @Override
   public final void setAction(Action toInsert, int index) {
      // An index outside the list makes get throw before anything is released.
      Action previous = (Action) get(index);
      // Setting the same instance again is a no-op, so a live action is never disposed while it
      // stays in place.
      if (previous == toInsert)
         return;

      // The replaced action is released and then disposed. The new action is stored as given,
      // without being attached or configured here.
      previous.release();
      previous.dispose();
      set(index, toInsert);
   }

   public final ConfigMap toData() {
      // Builds a new map holding only "actions", with one config entry per action in list order.
      ConfigMap data = new ConfigMap();
      DataList actions = new DataList();

      for (Action action : (Iterable<Action>) this)
         actions.add(action.toConfig());
      data.put("actions", actions);
      return data;
   }

   public final void saveTo(ConfigMap data) {
      DataList actions = new DataList();

      for (Action action : (Iterable<Action>) this)
         actions.add(action.toConfig());
      // Overwrites any "actions" entry already in the caller's map; other keys are left untouched.
      data.put("actions", actions);
   }

   ////////////////////////////////////////////////////////////////
   ///// Listeners


   @Override
   public final void addListener(ControlListener list) {

      // The listener is added to the actions present now, disabled ones included. Actions added
      // later do not receive it.
      for (Action action : (Iterable<Action>) this)
         action.addListener(list);
   }

   @Override
   public final void removeListener(ControlListener list) {

      for (Action action : (Iterable<Action>) this)
         action.removeListener(list);
   }

   @Override
   public final List getItems() {
      // Gives this list itself, so changes made through the result change this ActionList.
      return this;
   }
}
