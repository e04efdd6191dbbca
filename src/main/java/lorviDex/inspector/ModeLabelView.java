/*
 * List row for one scene. refreshMode highlights the row when the show's selected scene index
 * equals the row index. It also writes into the safes label the names of the sections whose bits
 * are set in the scene's safes mask, joined with "|". Any change reported to dataChanged reruns
 * refreshMode, and invalidate detaches the row from the scene mask and the show selection.
 */
package lorviDex.inspector;

import lorviDex.observable.ValueListener;
import lorviDex.selectlist.ListItem;
import lorviDex.showdata.SceneEntry;
import lorviDex.showdata.ShowFile;
import lorviDex.text.StringUtils;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;

import java.util.ArrayList;
import java.util.List;

public final class ModeLabelView extends ListItem implements ValueListener
{
   public ModeLabelView( final GameRoot owner, final int index )
   {
      super( owner, index );
      titleLabel = new Label( owner, "", 0 );
      addChild( titleLabel );
      firstLabel = new Label( owner, "", 1 );
      addChild( firstLabel );
      secondLabel = new Label( owner, "", 1 );
      addChild( secondLabel );
      this.safesLabel = new Label( owner, "", 1 );
      addChild( safesLabel );
   }

   public SceneEntry scene;
   public ShowFile show;
   public final Label titleLabel, firstLabel, secondLabel;
   private final Label safesLabel;


   @Override public final void invalidate()
   {
      if ( scene != null ) scene.safes.removeListener( this );
      if ( show != null ) show.scenes.selection.source.removeListener( this );
      firstLabel.invalidate();
      secondLabel.invalidate();
   }

   /**
    * Requires show and scene to be set, since both are dereferenced.
    */
   public final void refreshMode()
   {
      final int idx = (Integer) show.scenes.selection.source.getValue();
      highlighted = (idx == index);
      Label label = safesLabel;
      SceneEntry entry = scene;
      final List<String> names = new ArrayList<String>();
      final int mask = (Integer) entry.safes.getValue();
      // Bit i of the mask selects sectionNames[i]. A mask of 5 (binary 101) yields names 0 and 2,
      // joined as "name0|name2", and a mask of 0 leaves the label empty.
      for ( int i = 0; i < SceneEntry.sectionNames.length; i++ )
         if ( ( ( mask >> i ) & 1 ) == 1 ) names.add( SceneEntry.sectionNames[i] );
      label.setText( names.size() == 0 ? "" : StringUtils.joinWithSeparator( "|", names ) );
   }

   @Override public final void dataChanged( Object holder, Object old, Object newValue )
   {
      refreshMode();
   }
}
