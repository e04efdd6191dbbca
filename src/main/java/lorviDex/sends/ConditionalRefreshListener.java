/*
 * Listens to the data source's content state and invalidates, then rebuilds, the ListPanel's
 * columns, but only while its enabled state is true.
 */
package lorviDex.sends;

import lorviDex.observable.ValueListener;

final class ConditionalRefreshListener implements ValueListener
{
   final ListPanel owner;

   ConditionalRefreshListener(final ListPanel owner)
   {
      this.owner = owner;
   }

   @Override
   public final void dataChanged(final Object newValue, final Object sender, final Object extra)
   {
      boolean mode = (Boolean)this.owner.dataSource.enabledState.getValue();
      if (mode)
      {
         this.owner.refreshRows();
         this.owner.rebuildRows();
      }
   }
}
