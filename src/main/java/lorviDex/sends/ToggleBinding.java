/*
 * Applies the fader flash setting to the CircuitPanel's info bar scaling on attach and whenever
 * the setting changes.
 */
package lorviDex.sends;

import lorviDex.observable.Value;

final class ToggleBinding extends ObserverBinding
{
   final CircuitPanel owner;

   ToggleBinding(final CircuitPanel owner, final Value source)
   {
      super(source);
      this.owner = owner;
   }

   @Override
   public final void dataChanged(final Object newValue, final Object sender, final Object extra)
   {
      final boolean mode = (Boolean)newValue;
      this.owner.infoBar.setScaled(mode);
   }
}
