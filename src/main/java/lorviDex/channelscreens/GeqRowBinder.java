/*
 * Fills a GeqRow with the library channel preset at the given row, setting its index, number,
 * bound name and an X for each set flag bit, and disables rows past the bank's end.
 */
package lorviDex.channelscreens;

import lorviDex.channels3.ChannelBlock;
import lorviDex.channels3.LibraryBank;
import lorviDex.selectlist.ItemListener;
import lorviDex.selectlist.ListItem;

final class GeqRowBinder implements ItemListener
{
    private final LibraryBank device;
    
    GeqRowBinder(LibraryBank device)
    {
        this.device = device;
    }
    
    @Override
    public final void onItemPlaced(ListItem item, int row)
    {
        // Rows beyond the last preset, such as the tail of a partly filled final page, are
        // disabled and keep their old text.
        if(row >= device.channels.length)
        {
            item.setEnabled(false);
            return;
        }
        
        GeqRow player = (GeqRow) item;
        ChannelBlock preset = device.channels[row];
        player.index = row;
        // Shown zero-based, so the first preset reads 0.
        player.numberLabel.setText(String.valueOf(row));
        // The name label is invalidated before its source is switched to this preset's name.
        player.nameLabel.invalidate();
        player.nameLabel.setSource(preset.name);
        int flags = (Integer) preset.flags.getValue();
        
        for(int i = 0; i < player.bandMarks.length; i++)
        {
            // Flags of 5 (binary 101) put an X in the columns for bits 0 and 2.
            boolean isSet = ((1 << i) & flags) != 0;
            player.bandMarks[i].setText(isSet ? "X" : "");
        }
        
        item.setEnabled(true);
    }
    
    @Override
    public final void onSelectionChanged(int position, boolean visible)
    {
        
    }
}
