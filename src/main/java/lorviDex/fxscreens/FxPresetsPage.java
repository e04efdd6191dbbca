/*
 * Builds the FX preset page: a ten-row list of number and name columns, topped by a route label
 * and one toggle button per automation slot of the mixer. The buttons all share selectedRack, each
 * bound through IntEqualsBinding to its own index, and FxPresetManager reads that value when
 * loading or saving. Row contents come from the FxRowBinder, whose bank is also handed to the
 * manager, and scrollToPage moves the list by whole pages.
 */
package lorviDex.fxscreens;

import lorviDex.bind.IntEqualsBinding;
import lorviDex.toggle.ToggleButton;
import lorviDex.listeners.Dimens;
import lorviDex.text2.Label;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.channels3.LibraryBank;
import lorviDex.selectlist.BaseList;
import lorviDex.selectlist.ListItem;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

final class FxPresetsPage extends GroupPanel
{
    private final int pageSize = 10;
    
    private final BaseList listView;
    
    private final Label routeLabel = new Label(owner, "Data source/destination");
    
    private final ToggleButton[] rackButtons;
    
    /**
     * The selected FX rack index.
     */
    final Value selectedRack = ObservableValue.of(0);
    
    private final LibraryBank device;
    
    public FxPresetsPage(GameRoot root, FxRowBinder binder)
    {
        super(root);
        device = binder.device;
        MixerBase mixer = resources.mixer;
        // Whether the mixer is offline is read once, when the page is built.
        FxPresetManager manager = new FxPresetManager(this, device, root, mixer.isOffline());
        
        listView = new BaseList(root);
        listView.loadItems(new String[]
        { "Nr", "Name" }, new float[]
        { 0.15f, 0.425f });
        
        listView.setListener(binder);
        
        for(int i = 0; i < pageSize; i++)
        {
            ListItem row = new FxRow(root, i);
            // The same manager handles both click and long click for every row.
            row.clickListener = manager;
            row.longClickListener = manager;
            listView.addItem(row);
        }
        
        addChild(listView);
        
        // One button per automation slot, labelled from 1, so slot 0 reads Rack 1.
        int channels = mixer.automation.slots.length;
        rackButtons = new ToggleButton[channels];
        
        for(int i = 0; i < channels;)
        {
            ToggleButton button = new ToggleButton(root, "Rack " + (i + 1));
            
            // i++ inside the call binds the current index and then advances, so the array slot is
            // i - 1: the first button is bound to 0 and stored in rackButtons[0].
            button.bindSourceNoSave(new IntEqualsBinding(selectedRack, i++, 0));
            
            addChild(button);
            rackButtons[i - 1] = button;
        }
        
        addChild(routeLabel);
    }
    
    public final void scrollToPage(final int item)
    {
        // Page 3 gives offset 30.
        int start = item * pageSize;
        listView.setOffset(start);
    }
    
    @Override
    public final void layout()
    {
        BorderLayout root = new BorderLayout(Dimens.spacing);
        // The route label is stacked above the rack button row, that pair sits at the top and the
        // list fills the center; the tree is rebuilt on each call.
        LinearLayout header = new VerticalLayout(0, Dimens.spacing);
        header.crossMode = 1;
        header.addChild(routeLabel);
        LinearLayout racks = new HorizontalLayout(4, Dimens.spacing);
        
        for(ToggleButton i : rackButtons)
        {
            racks.addChild(i);
        }
        
        racks.prepare();
        header.addChild(racks);
        header.prepare();
        root.top = header;
        root.center = listView;
        root.place(x, y, width, height);
    }
}
