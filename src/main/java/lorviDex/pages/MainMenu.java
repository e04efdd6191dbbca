/*
 * Builds the main menu and maps each chosen entry id to an action. onMessage adds nothing while no
 * display is set. When the layout config reports ok it adds three entries; otherwise it adds the
 * full menu with Show, Routing and Setup submenus. canHandle first lets ScreenLauncher.openScreen
 * take the id, then switches to an activity by index, starts a solo clear, asks to exit or logs a
 * message. It returns false for ids it does not know, so ids added in onMessage must also be
 * handled here or by ScreenLauncher.
 */
package lorviDex.pages;

import lorviDex.track.SoloCleaner;
import lorviDex.engine.GameEngine;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.scribble.MixerScreen;
import lorviDex.scribble.ScreenLauncher;

public final class MainMenu extends MixerScreen {

    public MainMenu(GameEngine engine) {
        super(engine);
    }

    @Override
    public void onMessage(MenuEntry out) {
        if (display == null) {
            return;
        }

        if (display.settings.layoutConfig.ok) {
            out.addChild(27, "Layers", 15, 0);
            out.addChild(5, "App", 16, 0);
            out.addChild(36, "Disconnect", 14, 0);
        } else {
            out.addChild(24, "Meters", 10, 0);
            out.addChild(45, "Buttons", 2, 0);
            out.addChild(23, "FX", 11, 0);

            {
                MenuEntry sub = out.addSubmenu("Show", 9, 0);
                sub.addChild(32, "Cue", -1, 2);
                sub.addChild(34, "Offline Scenes", -1, 2);
                sub.addChild(31, "Scene", -1, 2);
                sub.addChild(33, "Snippets", -1, 2);
                sub.addChild(14, "Safes", -1, 2);
            }

            {
                MenuEntry sub = out.addSubmenu("Routing", 12, 0);
                sub.addChild(26, "Input Matrix", -1, 2);
                sub.addChild(52, "Input Blocks", -1, 2);
                sub.addChild(20, "Output Routing", -1, 2);
            }

            {
                MenuEntry sub = out.addSubmenu("Setup", 16, 1);

                sub.addChild(5, "App", 16, 2);
                sub.addChild(27, "Layers", 15, 2);
                sub.addChild(39, "Layouts", 17, 2);
                sub.addChild(29, "Midi", 18, 2);
                sub.addChild(42, "Security", 13, 2);
            }

            out.addChild(46, "Dashboard", -1, 2);

            // The Automix entry appears only when the engine's "amix" setting is true; the lookup
            // defaults to false.
            if ((Boolean) display.mixer.getFactory().getEngine().get("amix", Boolean.FALSE, Boolean.class)) {
                out.addChild(50, "Automix", -1, 2);
            }
            out.addChild(35, "Console", -1, 2);
            out.addChild(43, "Fbk Detection", -1, 2);
            out.addChild(19, "Scribble Strip", -1, 2);
            out.addChild(28, "USB Player", -1, 2);
            out.addChild(51, "XLive", -1, 2);
            out.addChild(30, "Clear Solo", -1, 2);
            out.addChild(36, "Disconnect", 14, 2);
        }
    }

    @Override
    public boolean canHandle(int id) {
        // An id that ScreenLauncher opens takes priority over the cases below. Menu ids with no
        // case here, such as 27, 5, 39, 29, 34, 19 and 46, return false unless ScreenLauncher
        // handles them.
        if (ScreenLauncher.openScreen(id, context)) {
            return true;
        }

        switch (id) {
            case 24: {
                // Meters opens activity index 101, the same id as the first tab item in
                // ChannelGridPanel.tabs.
                context.switchActivity(context.getActivityAt(101), false);
                break;
            }
            case 26: {
                context.switchActivity(context.getActivityAt(29), false);
                break;
            }
            case 20: {
                context.switchActivity(context.getActivityAt(105), false);
                break;
            }
            case 23: {
                context.switchActivity(context.getActivityAt(25), false);
                break;
            }
            case 45: {
                context.switchActivity(context.getActivityAt(128), false);
                break;
            }
            case 42: {
                // Activity 103 is SecurityPage, whose onCreate reads sendState. So a null
                // sendState stops here: it logs a message and returns false instead of opening the
                // page.
                if (display.mixer.sendState == null) {
                    LogFacade.log("Firmware does not support this feature", 0);
                    return false;
                }
                context.switchActivity(context.getActivityAt(103), false);
                break;
            }
            case 50: {
                context.switchActivity(context.getActivityAt(104), false);
                break;
            }
            case 52: {
                context.switchActivity(context.getActivityAt(116), false);
                break;
            }
            case 33: {
                // Snippets does nothing and still returns true when linkState is missing or
                // inactive. Cue below checks isVisible, while Scene checks isActive.
                if (display.mixer.linkState != null && display.mixer.linkState.isActive()) {
                    context.switchActivity(context.getActivityAt(113), false);
                }
                break;
            }
            case 32: {
                if (display.mixer.linkState == null || !display.mixer.linkState.isVisible()) {
                    LogFacade.log("Update your firmware to use this feature", 1);
                } else {
                    context.switchActivity(context.getActivityAt(111), false);
                }
                break;
            }
            case 31: {
                if (display.mixer.linkState == null || !display.mixer.linkState.isActive()) {
                    LogFacade.log("Update your firmware to use this feature", 1);
                } else {
                    context.switchActivity(context.getActivityAt(112), false);
                }
                break;
            }
            case 14: {
                context.switchActivity(context.getActivityAt(114), false);
                break;
            }
            case 28: {
                context.switchActivity(context.getActivityAt(118), false);
                break;
            }

            case 30: {
                // Clear Solo creates a new SoloCleaner each time it is chosen.
                new SoloCleaner(display.mixer).startClearing();
                break;
            }
            case 36: {
                confirmExit();
                break;
            }
            case 43: {
                // Fbk Detection only logs a message, yet it still counts as handled.
                LogFacade.log("Only available in pro version", 0);
                break;
            }
            case 35: {
                context.switchActivity(context.getActivityAt(125), false);
                break;
            }
            case 51: {
                context.switchActivity(context.getActivityAt(123), false);
                break;
            }
            default:
                return false;
        }

        // Every matched case reaches here, including those that only logged a message or did
        // nothing.
        return true;
    }
}
