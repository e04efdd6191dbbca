package lorviDex.channelscreens;

import lorviDex.cue.CueListView;
import lorviDex.engine.GameEngine;
import lorviDex.menu2.MenuEntry;
import lorviDex.scribble.MixView;

/**
 * Channel screen with an extra "Signal taps" entry in the copy menu.
 */
public final class SignalTapsScreen extends MixView
{
    /**
     * Constructor.
     *
     * @param engine the game engine
     * @param channel the mixer channel index
     */
    public SignalTapsScreen(GameEngine engine, int channel)
    {
        super(engine, channel);
    }
    
    @Override
    public final boolean canHandle(final int key)
    {
        switch(key)
        {
            // Key 5 is the id of the "Signal taps" entry added in addCopyMenu.
            case 5:
                CueListView view = new CueListView(config, layer, display.mixer);
                view.show();
                return true;
                
            default:
                return super.canHandle(key);
        }
    }
    
    @Override
    public final void addCopyMenu(MenuEntry menu)
    {
        super.addCopyMenu(menu);
        // Id 5 must match the key handled in canHandle.
        menu.addChild(5, "Signal taps", -1, 2);
    }
}
