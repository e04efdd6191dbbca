package lorviDex.fxscreens;

import lorviDex.engine.GameEngine;
import lorviDex.menu2.MenuEntry;
import lorviDex.effects5.EffectRackPage;

/**
 * FX rack screen with a menu entry that opens the FX presets.
 */
public final class FxMenuScreen extends EffectRackPage
{
    
    /**
     * Constructs an FxMenuScreen for the given engine.
     * @param engine the game engine
     */
    public FxMenuScreen(GameEngine engine)
    {
        super(engine);
    }
    
    @Override
    public final boolean canHandle(final int key)
    {
        switch(key)
        {
            case 2:
                // Key 2 opens screen 117, the id FxPresetsScreen passes to its base constructor.
                context.switchActivity(context.getActivityAt(117), false);
                return true;
                
            default:
                // Other keys are not passed to the base screen.
                return false;
        }
    }
    
    @Override
    public final void onMessage(MenuEntry menu)
    {
        // Id 2 must match the key handled in canHandle.
        menu.addChild(2, "Presets", 9, 0);
    }
}
