/*
 * Text field whose isValidText ignores the typed text. It accepts only while a source is set and
 * its integer value is greater than zero, and it rejects when there is no source.
 */
package lorviDex.storage2;

import lorviDex.chart.Refreshable;
import lorviDex.listeners.ClickListener;
import lorviDex.observable.Value;
import lorviDex.text3.ValidatedField;
import lorviDex.ui.GameRoot;

public final class SdInputField extends ValidatedField
{
   public SdInputField( final GameRoot root, final ClickListener listener, final Refreshable layout )
   {
      super( root, "", listener, layout );
   }

   public Value source;

   @Override
   public final boolean isValidText( final String text )
   {
      return source != null && (Integer) source.getValue() > 0;
   }
}
