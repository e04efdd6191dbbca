/*
 * Shows two pairs of labels, "Current:" and "Next:", whose values come from a selector's source
 * and index observables, turned into text by a ListSource. bind stores both objects, registers
 * this view on both observables and fills the labels at once; after that, a change to either one
 * refreshes both values. invalidate detaches the view again. layout gives each pair half the
 * width, and the view draws only its four labels and handles no touches.
 */
package lorviDex.inspector;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.listeners.Dimens;
import lorviDex.observable.ValueListener;
import lorviDex.showdata.ListSource;
import lorviDex.showdata.Selector;
import lorviDex.text2.Label;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public final class CueTimeView extends BaseWidget implements ValueListener
{
   public CueTimeView( final GameRoot owner )
   {
      super( owner );
      // Field initializers run after super(owner) and before this line, so nextValueLabel already
      // exists and can supply its preferred size.
      colorRef.setPosition( nextValueLabel.getPreferredSize().x, nextValueLabel.getPreferredSize().y );
   }

   @ Override
   public final void dataChanged( Object holder, Object old, Object newValue )
   {
      refreshValues();
   }

   private Selector selector;
   private ListSource listSource;
   private final Label currentValueLabel = new Label( owner, "N/A:", 1 );
   private final Label nextValueLabel = new Label( owner, "N/A", 1 );
   private final Label currentTitleLabel = new Label( owner, "Current:", 1 );
   private final Label nextTitleLabel = new Label( owner, "Next:", 1 );

   /**
    * Must run before any refresh, because refreshValues reads both the selector and the list
    * source.
    */
   public final void bind( final Selector selector, final ListSource listSource )
   {
      this.selector = selector;
      this.listSource = listSource;
      this.selector.source.addListener( this );
      this.selector.index.addListener( this );
      refreshValues();
   }

   @Override public final void invalidate()
   {
      // Without a prior call to bind nothing was registered, so there is nothing to detach.
      if ( selector == null ) return;
      this.selector.source.removeListener( this );
      this.selector.index.removeListener( this );
   }

   @Override public final void layout()
   {
      // A new layout is built on each pass. Each half places its title first and its value after
      // it, spaced by Dimens.spacing.
      final LinearLayout currentLayout = new HorizontalLayout( 0, Dimens.spacing );
      currentLayout.addChild( currentTitleLabel );
      currentValueLabel.setPreferredWidth( -1.0F );
      currentLayout.addChild( currentValueLabel );
      currentLayout.prepare();
      currentLayout.setPreferredWidth( width * 0.5F );
      currentLayout.place( x, y, width * 0.5F, height );

      final LinearLayout nextLayout = new HorizontalLayout( 0, Dimens.spacing );
      nextLayout.addChild( nextTitleLabel );
      nextValueLabel.setPreferredWidth( -1.0F );
      nextLayout.addChild( nextValueLabel );
      nextLayout.prepare();
      nextLayout.setPreferredWidth( width * 0.5F );
      // The second half starts at the midpoint: for a width of 400, the current pair fills x to
      // x+200 and the next pair fills x+200 to x+400.
      nextLayout.place( x + width * 0.5F, y, width * 0.5F, height );
   }

   @Override public final void draw( final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha )
   {
      currentTitleLabel.draw( batch, parentAlpha );
      nextTitleLabel.draw( batch, parentAlpha );
      nextValueLabel.draw( batch, parentAlpha );
      currentValueLabel.draw( batch, parentAlpha );
   }

   /**
    * An index of -1 means there is no entry and shows "N/A". Any other index is looked up in the
    * list source: index 2 shows listSource.label(2). The current value comes from selector.source
    * and the next value from selector.index.
    */
   private void refreshValues()
   {
      final int curr = (Integer) selector.source.getValue();
      if ( curr == -1 ) currentValueLabel.setText( "N/A" );
      else currentValueLabel.setText( listSource.label( curr ) );
      final int idx = (Integer) selector.index.getValue();
      if ( idx == -1 ) nextValueLabel.setText( "N/A" );
      else nextValueLabel.setText( this.listSource.label( idx ) );
   }

   /**
    * Every touch is reported as not handled, and the drag and release callbacks do nothing.
    */
   @ Override public final boolean touchDown( final float localX, final float localY, final int touchIndex )
   {
      return false;
   }

   @ Override public final void touchUp( final float localX, final float localY, final int touchIndex )
   {
   }

   @ Override public final void touchDragged( final float localX, final float localY )
   {
   }
}
