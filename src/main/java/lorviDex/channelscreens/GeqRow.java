/*
 * Holds one row of the channel-preset list: a number label, a name label and one mark label per
 * flag label, added in that order to line up with the list's header columns, and filled in by
 * GeqRowBinder.
 */
package lorviDex.channelscreens;

import lorviDex.text2.Label;
import lorviDex.channels3.ChannelBlock;
import lorviDex.selectlist.ListItem;
import lorviDex.ui.GameRoot;

final class GeqRow extends ListItem
{
    Label numberLabel;
    Label nameLabel;
    Label[] bandMarks;
    
    GeqRow(GameRoot root, int id)
    {
        super(root, id);
        numberLabel = new Label(owner, "", 0);
        nameLabel = new Label(owner, "", 1);
        bandMarks = new Label[ChannelBlock.flagLabels.length];
        this.addChild(numberLabel);
        this.addChild(nameLabel);
        
        for(int i = 0; i < bandMarks.length; i++)
        {
            Label label = new Label(root, "");
            addChild(label);
            bandMarks[i] = label;
        }
    }
}
