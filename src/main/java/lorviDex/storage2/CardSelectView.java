/*
 * Card selection panel made of a highlight, a "Card select" caption and an option group with the
 * given orientation. bind fills the group with the two choices "SD-1" and "SD-2" backed by
 * urec.sdSelect, and the base class then takes over clicks and recorder state. createDrawable
 * stacks caption, highlight and options in an AffixedBox.
 */
package lorviDex.storage2;

import lorviDex.chart.AffixedBox;
import lorviDex.geometry2.LayoutItem;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;
import lorviDex.urec.UrecControl;
import lorviDex.widget.HighlightWidget;

public final class CardSelectView extends SdCardSelectorBase
{
   public CardSelectView( final GameRoot owner, final int orientation )
   {
      super( owner );
      addChild( highlight );
      addChild( label );
      addChild( optionGroup );
      optionGroup.orientation = orientation;
   }

   private final Label label = new Label( owner, "Card select" );
   private final HighlightWidget highlight = new HighlightWidget( owner );

   @Override
   public final void bind( final UrecControl urec )
   {
      // The options must be set before super.bind, which loops over optionGroup.options to install
      // its click listener.
      optionGroup.setOptions( urec.sdSelect, new String[]{ "SD-1", "SD-2" } );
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
