/*
 * Redraws the InfoPanel's bar view whenever the segment's gain changes, clearing it before
 * applying the current segment again.
 */
package lorviDex.sends;

import lorviDex.observable.ValueListener;

final class InfoRefreshListener implements ValueListener
{
   final InfoPanel owner;

   InfoRefreshListener(final InfoPanel owner)
   {
      this.owner = owner;
   }

   @Override
   public final void dataChanged(final Object newValue, final Object sender, final Object extra)
   {
      this.owner.barView.invalidate();
      this.owner.barView.applyEvent(this.owner.slot);
   }
}
