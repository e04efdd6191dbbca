/*
 * Base for bindings that watch one Value. attach() subscribes and at once passes the current value
 * to dataChanged(), with the binding as sender and no extra, so the subclass applies it without
 * waiting for a change; detach() unsubscribes.
 */
package lorviDex.sends;

import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

abstract class ObserverBinding implements ValueListener
{
   protected final Value source;

   ObserverBinding(final Value source)
   {
      this.source = source;
   }

   public final void attach()
   {
      this.source.addListener(this);
      this.dataChanged(this.source.getValue(), this, (Object)null);
   }

   public final void detach()
   {
      this.source.removeListener(this);
   }
}
