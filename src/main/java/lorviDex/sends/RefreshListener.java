/*
 * On every enabled state change, invalidates and then rebinds all of the ListPanel's columns, with
 * no condition.
 */
package lorviDex.sends;

import lorviDex.observable.ValueListener;

final class RefreshListener implements ValueListener
{
   final ListPanel owner;

   RefreshListener(ListPanel owner)
   {
      this.owner = owner;
   }

   @Override
   public final void dataChanged(final Object newValue, final Object sender, final Object extra)
   {
      this.owner.refreshRows();
      this.owner.rebuildRows();
   }
}
