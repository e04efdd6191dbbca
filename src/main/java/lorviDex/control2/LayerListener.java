/*
 * Re-subscribes its CurrentLayer on every change of the watched value, ignoring the value itself.
 */
package lorviDex.control2;

import lorviDex.observable.ValueListener;

final class LayerListener implements ValueListener
{
   final CurrentLayer owner;

   LayerListener(CurrentLayer parent)
   {
      owner= parent;
   }

   public final void dataChanged(Object val, Object notif, Object data)
   {
      owner.subscribe();
   }
}
