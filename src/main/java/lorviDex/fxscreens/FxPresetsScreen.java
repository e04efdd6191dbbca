package lorviDex.fxscreens;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.channels3.LibraryBank;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.menu2.Paginator;
import lorviDex.menu2.ValueListener;

/**
 * Screen for loading, saving and deleting FX presets of the library.
 */
public final class FxPresetsScreen extends Activity2 implements ValueListener
{
    private FxPresetsPage fxBank;
    
    private final Paginator pager = new Paginator(10);
    
    /**
     * Constructs an FxPresetsScreen for the given engine.
     * @param engine the game engine
     */
    public FxPresetsScreen(GameEngine engine)
    {
        super(engine, 117);
        pager.klass = this;
    }
    
    @Override
    public final void onCreate()
    {
        config.logInfo("FX Presets");
        
        if(fxBank == null)
        {
            // The binder and page are built once per create cycle, and the page takes its library
            // bank from this binder.
            final FxRowBinder binder = new FxRowBinder((LibraryBank) display.mixer.mixerSetup.getService(LibraryBank.class));
            fxBank = new FxPresetsPage(config, binder);
        }
        
        // Shows the first page. This must run after fxBank exists, because onValue uses it.
        onValue(0);
        config.setSelection(fxBank);
    }
    
    @Override
    public final void onExit()
    {
        // The page is dropped on exit, so the next onCreate rebuilds it and looks up the
        // bank again.
        if(fxBank != null)
        {
            fxBank.invalidate();
            fxBank = null;
        }
    }
    
    @Override
    public final void onValue(final int item)
    {
        fxBank.scrollToPage(item);
        int from = pager.getPageStart() + 1;
        int to = pager.getPageEnd() + 1;
        config.logDebug("Presets " + from + "-" + to);
    }
    
    @Override
    public final boolean canHandle(final int key)
    {
        // Only paging keys are handled, and nothing falls through to the base screen.
        return pager.handleKey(key);
    }
    
    @Override
    public final void onMessage(MenuEntry menu)
    {
        MenuPresets.addPrevious(menu);
        MenuPresets.addNext(menu);
    }
}
