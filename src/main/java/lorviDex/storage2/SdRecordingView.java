/*
 * Recording channel-count panel made of a highlight, an "SD-Recording" caption and an option group
 * with the given orientation. bind offers "32Ch", "16Ch" and "8Ch" backed by urec.trackSelect
 * before the base class takes over clicks and recorder state. createDrawable stacks the parts in
 * an AffixedBox.
 */
package lorviDex.storage2;

import lorviDex.chart.AffixedBox;
import lorviDex.geometry2.LayoutItem;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;
import lorviDex.urec.UrecControl;
import lorviDex.widget.HighlightWidget;

final public class SdRecordingView extends SdCardSelectorBase
{
   public SdRecordingView( final GameRoot owner, final int orientation )
   {
      super( owner );
      addChild( highlight );
      addChild( label );
      addChild( optionGroup );
      optionGroup.orientation = orientation;
   }

   private final Label label = new Label( owner, "SD-Recording" );
   private final HighlightWidget highlight = new HighlightWidget( owner );

   @Override
   public final void bind( final UrecControl urec )
   {
      // The options must exist before super.bind, which assigns each option its click listener.
      optionGroup.setOptions( urec.trackSelect, new String[]{ "32Ch", "16Ch", "8Ch" } );
      super.bind( urec );
   }

   @ Override
   public final LayoutItem createDrawable()
   {
      final AffixedBox box = new AffixedBox( label, highlight, optionGroup );
      box.alignment = 1;
      return box.build();
   }
}
