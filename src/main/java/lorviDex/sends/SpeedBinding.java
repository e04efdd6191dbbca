/*
 * Maps the mute setting onto the CircuitPanel's title bar on attach and on each change: true
 * selects click mode 0 and false selects click mode 3.
 */
package lorviDex.sends;

import lorviDex.observable.Value;

final class SpeedBinding extends ObserverBinding
{
   final CircuitPanel owner;

   SpeedBinding(final CircuitPanel owner, final Value source)
   {
      super(source);
      this.owner = owner;
   }

   @Override
   public final void dataChanged(final Object newValue, final Object sender, final Object extra)
   {
      boolean hasBoth = (Boolean)newValue;
      int mode = hasBoth
            ? 0
            : 3;
      this.owner.titleBar.setClickMode(mode);
   }
}
