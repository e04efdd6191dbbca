/*
 * Holds one row of the FX preset list, a number label then a name label, in the order of the
 * list's Nr and Name headers, filled in by FxRowBinder.
 */
package lorviDex.fxscreens;

import lorviDex.text2.Label;
import lorviDex.selectlist.ListItem;
import lorviDex.ui.GameRoot;

final class FxRow extends ListItem
{
    final Label nameLabel;
    final Label numberLabel;
    
    FxRow(GameRoot root, int id)
    {
        super(root, id);
        this.numberLabel = new Label(root, "", 0);
        addChild(numberLabel);
        
        this.nameLabel = new Label(root, "", 1);
        addChild(nameLabel);
    }
}
