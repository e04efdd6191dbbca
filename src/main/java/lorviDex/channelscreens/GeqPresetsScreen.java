/*
 * Hosts the channel-preset page: on creation it looks up the LibraryBank service, leaves at once
 * if there is none, and otherwise builds a GeqPageView fed by GeqRowBinder, with a
 * GeqPresetManager handling row clicks. Each band button is bound to one bit of the channel value,
 * and page changes that onValue receives are forwarded to the view. Keys go to the pager first and
 * then to the base screen.
 */
package lorviDex.channelscreens;

import lorviDex.bind.BitFlagBinding;
import lorviDex.engine.GameEngine;
import lorviDex.channels3.LibraryBank;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.menu2.Paginator;
import lorviDex.menu2.ValueListener;
import lorviDex.log2.LogFacade;
import lorviDex.observable.Value;
import lorviDex.scribble.LayerView;
import lorviDex.track.Track;

/**
 * Screen for loading, saving and deleting channel presets of the library.
 */
public final class GeqPresetsScreen extends LayerView implements ValueListener
{
    LibraryBank device;
    
    /**
     * Bit mask of the preset sections to load, one bit per section button.
     */
    public Value channel;
    
    /**
     * Built on the first successful onCreate and kept afterwards; onExit only invalidates it.
     */
    private GeqPageView bankView;
    
    private final Paginator pager = new Paginator(10);
    
    /**
     * Constructs a GeqPresetsScreen for the given engine.
     * @param engine the game engine
     */
    public GeqPresetsScreen(GameEngine engine)
    {
        super(engine, 100);
        // Registers this screen with the pager, which uses the same page size of ten as the page
        // view.
        pager.klass = this;
        config.logDebug("Presets");
    }
    
    @Override
    public final void onCreate()
    {
        super.onCreate();
        
        device = (LibraryBank) display.mixer.mixerSetup.getService(LibraryBank.class);
        
        // Without the service nothing can be listed, so the screen goes back and returns before
        // the page or bindings are set up.
        if(device == null)
        {
            context.goBack();
            LogFacade.log("Not available for this firmware", 0);
            return;
        }
        
        final GeqPresetManager manager = new GeqPresetManager(this, device, config, display.mixer.isOffline());
        
        if(bankView == null)
        {
            bankView = new GeqPageView(config, new GeqRowBinder(device), manager, manager);
        }
        
        // Rebound on every onCreate: button i toggles bit 1 << i of channel, so button 2 maps to
        // mask value 4.
        for(int i = 0; i < bankView.bandButtons.length; i++)
        {
            bankView.bandButtons[i].bindSourceNoSave(new BitFlagBinding(channel, 1 << i));
        }
        
        // Each entry to the screen starts on the first page.
        pager.setPage(0);
        config.setSelection(bankView);
    }
    
    @Override
    public final void onExit()
    {
        super.onExit();
        
        if(bankView != null)
        {
            bankView.invalidate();
        }
    }
    
    @Override
    public final void onValue(final int value)
    {
        bankView.onValue(value);
        // The pager's bounds are zero-based, so one is added to each for the log text.
        int from = pager.getPageStart() + 1;
        int to = pager.getPageEnd() + 1;
        config.logDebug("Presets " + from + "-" + to);
    }
    
    @Override
    public final void onMessage(MenuEntry menu)
    {
        MenuPresets.addPrevious(menu);
        MenuPresets.addMutegroups(menu);
        MenuPresets.addNext(menu);
    }
    
    @Override
    public final boolean canHandle(final int key)
    {
        // The pager gets the key first; only keys it does not handle reach the base screen.
        return pager.handleKey(key) || super.canHandle(key);
    }
    
    @Override
    public final int getTaskId()
    {
        return -1;
    }
    
    @Override
    public final int modeCode()
    {
        return 0;
    }
    
    @Override
    public final boolean accepts(Track channel)
    {
        // Multi-channel tracks are refused.
        return !channel.isMultiChannel();
    }
}
