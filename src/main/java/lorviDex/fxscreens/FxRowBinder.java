/*
 * Fills an FxRow with the FX preset at the given row of the bank's fxBlocks, setting its index, a
 * one-based number and a name label bound to the preset's name.
 */
package lorviDex.fxscreens;

import lorviDex.channels3.LibraryBank;
import lorviDex.channels3.TypedBlock;
import lorviDex.selectlist.ItemListener;
import lorviDex.selectlist.ListItem;

final class FxRowBinder implements ItemListener
{
    final LibraryBank device;
    
    FxRowBinder(LibraryBank device)
    {
        this.device = device;
    }
    
    @Override
    public final void onItemPlaced(ListItem item, int row)
    {
        FxRow player = (FxRow) item;
        TypedBlock preset = device.fxBlocks[row];
        player.index = row;
        // Row 0 is shown as 1.
        player.numberLabel.setText(String.valueOf(row + 1));
        player.nameLabel.setSource(preset.name);
    }
    
    @Override
    public final void onSelectionChanged(final int position, final boolean selected)
    {
        
    }
}
