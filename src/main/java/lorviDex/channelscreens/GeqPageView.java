/*
 * Builds the channel-preset page: a ten-row list whose columns are a number, a name and one mark
 * column per entry of ChannelBlock.flagLabels, with six toggle buttons above it. GeqPresetsScreen
 * binds each button to one bit of its channel mask and calls onValue with a page number, which
 * scrolls the list by whole pages. Row contents come from the ItemListener passed in, and each
 * row's click and long click go to the listeners given to the constructor.
 */
package lorviDex.channelscreens;

import lorviDex.toggle.ToggleButton;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.channels3.ChannelBlock;
import lorviDex.selectlist.BaseList;
import lorviDex.selectlist.ItemListener;
import lorviDex.selectlist.ListItem;
import lorviDex.menu2.ValueListener;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

final class GeqPageView extends GroupPanel implements ValueListener
{
    /**
     * Rows per page: onValue multiplies the page number by it, and the constructor creates exactly
     * this many row widgets.
     */
    private final int pageSize = 10;
    
    final ToggleButton[] bandButtons = new ToggleButton[6];
    
    private final BaseList presetList;
    
    GeqPageView(GameRoot root, ItemListener itemListener, ClickListener clickListener, IndexListener indexListener)
    {
        super(root);

        presetList = new BaseList(owner);
        
        // Two fixed header columns come first and the flag labels are copied in from index 2, so
        // column i + 2 matches the flag bit i that GeqRowBinder marks.
        String[] labels = new String[ChannelBlock.flagLabels.length + 2];
        System.arraycopy(ChannelBlock.flagLabels, 0, labels, 2, ChannelBlock.flagLabels.length);
        labels[0] = "Nr";
        labels[1] = "Name";
        float[] weights = new float[labels.length];
        weights[0] = 0.1f;
        weights[1] = 0.2f;
        
        // The flag columns share 0.7 equally, so with five flag labels each gets 0.14 and all
        // weights total 1.0.
        for(int i = 2; i < weights.length; i++)
        {
            weights[i] = 0.7f / ChannelBlock.flagLabels.length;
        }
        
        presetList.loadItems(labels, weights);
        presetList.setListener(itemListener);
        addChild(presetList);
        
        for(int i = 0; i < pageSize; i++)
        {
            ListItem row = new GeqRow(root, i);
            row.clickListener = clickListener;
            row.longClickListener = indexListener;
            presetList.addItem(row);
        }
        
        for(int i = 0; i < bandButtons.length; i++)
        {
            // Button i takes sectionLabels[i], so that array needs at least six entries.
            ToggleButton button = new ToggleButton(root, ChannelBlock.sectionLabels[i]);
            addChild(button);
            bandButtons[i] = button;
        }
    }
    
    @Override
    public final void onValue(final int item)
    {
        // Page 2 gives offset 20, so rows 20 to 29 are shown.
        int start = item * pageSize;
        presetList.setOffset(start);
    }
    
    @Override
    public final void layout()
    {
        // The layout tree is rebuilt on every call; only the buttons and the list are kept as
        // fields.
        BorderLayout root = new BorderLayout(Dimens.spacing);
        LinearLayout buttons = new HorizontalLayout(4, Dimens.spacing);
        
        for(ToggleButton i : bandButtons)
        {
            buttons.addChild(i);
        }
        
        root.top = buttons.prepare();
        root.center = presetList;
        root.place(x, y, width, height);
    }
}
