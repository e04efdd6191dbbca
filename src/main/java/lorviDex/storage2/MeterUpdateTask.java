/*
 * Resizes ChannelMeterView's marker label list to the requested count. Missing labels are appended
 * and numbered on from the current end, and surplus labels are removed from the end, so the labels
 * that remain keep their numbers.
 */
package lorviDex.storage2;

import lorviDex.engine.GameTask;
import lorviDex.text2.Label;

final class MeterUpdateTask extends GameTask
{
   final ChannelMeterView view;
   final Integer count;

   MeterUpdateTask( final ChannelMeterView view, final Integer count )
   {
      this.view = view;
      this.count = count;
   }

   @Override public final void execute()
   {
      // For a list of 2 and a count of 5, the delta is 3 and labels "3", "4" and "5" are added. A
      // count of 1 removes one label, and an equal count changes nothing.
      final int delta = count - view.labels.size();
      if ( delta > 0 )
      {
         for ( int i = 0, idx = view.labels.size(); i < delta; i++ )
         {
            final Label label = new Label( view.owner, String.valueOf( idx + i + 1 ), 1, 1 );
            view.labels.add( label );
         }
      }
      else if ( delta < 0 )
      {
         // drop the surplus labels from the end of the list
         for ( int i = 0; i < -delta; i++ )
         {
            view.labels.remove( view.labels.size() - 1 );
         }
      }
   }
}
