/*
 * List cell that holds two public labels for callers to fill: a value label that starts empty and
 * a name label that starts as "name".
 */
package lorviDex.inspector;

import lorviDex.selectlist.ListItem;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;

public final class NamedCell extends ListItem
{
   public final Label valueLabel;
   public final Label nameLabel;

   public NamedCell( final GameRoot root, final int index )
   {
      super( root, index );
      valueLabel = new Label( root, "", 0 );
      addChild( valueLabel );
      nameLabel = new Label( root, "name", 1 );
      addChild( nameLabel );
   }
}
