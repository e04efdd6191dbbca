/*
 * List row for one cue. It shows "(index) cueLabel" as the title, the names of the cue's scene and
 * bank from the show's scene and snippet tables as numbered labels, and a footer "X" driven by
 * MarkerListener from the cue's skip flag. Changes to the cue's number, scene or bank, or to the
 * show's cue selection, reach dataChanged and rerun refreshLabels. invalidate detaches the row
 * from all five observables.
 */
package lorviDex.inspector;

import lorviDex.observable.ValueListener;
import lorviDex.selectlist.ListItem;
import lorviDex.showdata.CueEntry;
import lorviDex.showdata.ShowFile;
import lorviDex.text2.Label;
import lorviDex.text2.NumberedLabel;
import lorviDex.ui.GameRoot;

public final class TrackInfoView extends ListItem implements ValueListener
{
   public TrackInfoView( final GameRoot owner, final int index )
   {
      super( owner, index );
      titleLabel = new Label( owner, "", 0 );
      addChild( titleLabel );
      subtitleLabel = new Label( owner, "", 1 );
      addChild( subtitleLabel );
      sceneNameLabel = new NumberedLabel( owner, "" );
      addChild( sceneNameLabel );
      bankNameLabel = new NumberedLabel( owner, "" );
      addChild( bankNameLabel );
      footerLabel = new Label( owner, "" );
      addChild( footerLabel );
   }

   public CueEntry cue;
   public ShowFile show;
   public final MarkerListener markerListener = new MarkerListener( this );
   /**
    * These hold the scene and bank indexes last shown. They start at -1, the same value that means
    * none, so a cue with no scene or bank needs no rebinding on the first refresh.
    */
   private int lastSceneIndex = -1, lastBankIndex = -1;
   private final Label titleLabel;
   public final Label subtitleLabel;
   final Label footerLabel;
   private final NumberedLabel sceneNameLabel, bankNameLabel;

   public final void refreshLabels()
   {
      // For example, row 7 gets the title "(7) " followed by the cue's label.
      titleLabel.setText( "(" + index + ") " + cue.cueLabel() );
      int currentIdx;
      currentIdx = (Integer) cue.scene.getValue();
      // A numbered label is only rebound when its index changes. For instance, scene 4 after -1
      // drops the old binding and binds entries[4].name with number 4, and a later refresh that
      // still reads 4 skips all of this.
      if ( lastSceneIndex != currentIdx )
      {
         lastSceneIndex = currentIdx;
         sceneNameLabel.invalidate();
         // A negative index clears the label instead of looking up a table entry.
         if ( currentIdx >= 0 )
            sceneNameLabel.bindNumbered( show.scenes.entries[currentIdx].name, currentIdx );
         else sceneNameLabel.setText( (String) null );
      }
      currentIdx = (Integer) cue.bit.getValue();
      if ( lastBankIndex != currentIdx )
      {
         lastBankIndex = currentIdx;
         bankNameLabel.invalidate();
         if ( currentIdx >= 0 )
            bankNameLabel.bindNumbered( show.snippets.entries[currentIdx].name, currentIdx );
         else bankNameLabel.setText( (String) null );
      }
      // The row is highlighted only while the show's selected cue index equals this row's index.
      highlighted = (Integer) show.cues.selection.source.getValue() == index;
   }

   @Override public final void invalidate()
   {
      super.invalidate();
      if ( cue != null )
      {
         cue.skip.removeListener( markerListener );
         cue.number.removeListener( this );
         cue.scene.removeListener( this );
         cue.bit.removeListener( this );
      }
      if ( show != null )
      {
         show.cues.selection.source.removeListener( this );
      }
   }

   @ Override
   public final void dataChanged( final Object owner, final Object old, final Object newValue )
   {
      refreshLabels();
   }
}
