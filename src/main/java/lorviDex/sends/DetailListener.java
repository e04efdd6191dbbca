/*
 * Casts each new lifecycle value to a ChannelPair and forwards it to the owning DetailPanel, so
 * owner must be set before any value arrives.
 */
package lorviDex.sends;

import lorviDex.mixer.ChannelPair;
import lorviDex.observable.ValueListener;

final class DetailListener implements ValueListener
{
   DetailPanel owner;

   @Override
   public final void dataChanged(final Object newValue, final Object sender, final Object extra)
   {
      onEntry((ChannelPair)newValue);
   }

   public final void onEntry(ChannelPair entry)
   {
      this.owner.showEntry(entry);
   }
}
