/*
 * Keeps a toggle button's enabled state in step with an integer option: each change reaching
 * dataChanged is cast to Integer and goes through the inherited selector handling, then enables
 * the toggle for any non-zero value and disables it for zero.
 */
package lorviDex.compressor;

import lorviDex.selector.OptionSelector;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;

public final class FxParamBinding extends OptionSelector
{
   @ Override
   public final void dataChanged( final Object holder, final Object old, final Object newValue )
   {
      onValueChanged( (Integer) holder, old, newValue );
   }

   private ToggleButton toggle;

   public FxParamBinding( final GameRoot owner, final ToggleButton toggle )
   {
      super( owner );
      this.toggle = toggle;
   }

   @ Override
   public final void onValueChanged( final Integer source, final Object old, final Object holder )
   {
      super.onValueChanged( source, old, holder );
      toggle.setEnabled( source != 0 );
   }

   @ Override
   public final void invalidate()
   {
      super.invalidate();
      // Dropping the reference lets the toggle be released; no change may arrive after this, as
      // onValueChanged dereferences it.
      toggle = null;
   }
}
