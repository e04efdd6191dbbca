/*
 * Maps a screen id to an activity switch on the engine and returns whether the id was recognised.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.log2.LogFacade;
import lorviDex.settings3.GeneralPage;

public final class ScreenLauncher {
    public static boolean openScreen(int screenId, GameEngine engine) {
        // Unknown ids return false. Ids 27 and 34 switch to activities the engine already holds at
        // 19 and 35. Ids 29, 39 and 46 only log a notice, and 46 does so by falling out of the
        // switch to the shared log line.
        switch (screenId) {
            default:
                return false;
            case 5:
                engine.switchActivity(new GeneralPage(engine), false);
                return true;
            case 19:
                engine.switchActivity(new ScribbleStripScreen(engine), false);
                return true;
            case 27:
                engine.switchActivity(engine.getActivityAt(19), false);
                return true;
            case 29:
                LogFacade.log("Only available in pro version", 0);
                return true;
            case 34:
                engine.switchActivity(engine.getActivityAt(35), false);
                return true;
            case 39:
                LogFacade.log("Only available in pro version", 0);
                return true;
            case 46:
        }
        LogFacade.log("Only available in pro version", 0);
        return true;
    }
}
