/*
 * Shows the two SD card slots. Each slot has a small toggle label, "1" or "2", that is on while
 * that card's state equals 1, next to an info label bound to that card's info observable.
 * createDrawable stacks one row per slot and wraps the stack in an AffixedBox with the "SD-Cards"
 * title and a highlight.
 */
package lorviDex.storage2;

import lorviDex.bind.IntEqualsBinding;
import lorviDex.chart.AffixedBox;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.knob.ToggleLabel;
import lorviDex.listeners.Dimens;
import lorviDex.text2.Label;
import lorviDex.tuple.Link;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.urec.UrecControl;
import lorviDex.widget.HighlightWidget;

public final class SdCardsView extends GroupPanel
{
   public SdCardsView( final GameRoot owner )
   {
      super( owner );
      addChild( highlight );
      addChild( titleLabel );
      addChild( slot1Label );
      addChild( slot2Label );
      addChild( sd1InfoLabel );
      addChild( sd2InfoLabel );
      // Both slot labels share one style built from the pressed frame's tail and the normal
      // frame's head.
      final Link allCenter = new Link( skin.pressedFrame.tail, skin.normalFrame.head );
      slot1Label.setStyle( allCenter );
      slot2Label.setStyle( allCenter );
   }

   private final Label titleLabel = new Label( owner, "SD-Cards" );
   private final ToggleLabel slot1Label = new ToggleLabel( owner, "1" );
   private final ToggleLabel slot2Label = new ToggleLabel( owner, "2" );
   private final Label sd1InfoLabel = new Label( owner, "-", 1 );
   private final Label sd2InfoLabel = new Label( owner, "-", 1 );
   private final HighlightWidget highlight = new HighlightWidget( owner );

   public final void bind( final UrecControl urec )
   {
      sd1InfoLabel.setSource( urec.sd1Info );
      sd2InfoLabel.setSource( urec.sd2Info );
      slot1Label.bindSource( new IntEqualsBinding( urec.sd1State, 1 ) );
      slot2Label.bindSource( new IntEqualsBinding( urec.sd2State, 1 ) );
   }

   @ Override
   public final LayoutItem createDrawable()
   {
      final LinearLayout verticalLayout = new VerticalLayout( 0, 0F );
      verticalLayout.crossMode = 2;
      // The first info label is widened by half, for example from 40 to 60.
      sd1InfoLabel.setPreferredWidth( sd1InfoLabel.getPreferredSize().x * 1.5F );
      // The second label's width is taken from the first info label rather than its own, so both
      // info columns get the same width.
      sd2InfoLabel.setPreferredWidth( sd1InfoLabel.getPreferredSize().x );
      // The slot buttons are squares 0.4 of a row high, for example 20 by 20 when a row is 50.
      final float buttonSize = Dimens.rowHeight * 0.4F;
      slot1Label.setPreferredSize( buttonSize, buttonSize );
      slot2Label.setPreferredSize( buttonSize, buttonSize );

      LinearLayout layout = new HorizontalLayout( 0, Dimens.spacing );
      layout.addChild( slot1Label );
      layout.addChild( sd1InfoLabel );
      verticalLayout.addChild( layout.prepare() );
      layout = new HorizontalLayout( 0, Dimens.spacing );
      layout.addChild( slot2Label );
      layout.addChild( sd2InfoLabel );
      verticalLayout.addChild( layout.prepare() );

      return new AffixedBox( titleLabel, highlight, verticalLayout.prepare() ).build();
   }

}
