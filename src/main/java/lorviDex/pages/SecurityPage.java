/*
 * Activity 103, which shows a SecurityPanel for editing the console password and locked busses.
 * onCreate builds the panel once. On each entry it loads the password and each buss lock from the
 * mixer's sendState into the panel's values. onExit calls the panel's invalidate, which writes
 * those values back to the same sendState object.
 */
package lorviDex.pages;

import lorviDex.activity.Activity2;
import lorviDex.selection2.ScopeList;
import lorviDex.engine.GameEngine;
import lorviDex.search.SearchFilter;

public final class SecurityPage extends Activity2 {

    private SecurityPanel panel;

    public SecurityPage(GameEngine controller) {
        super(controller, 103);
        config.logInfo("Security");
        config.logDebug("Console security");
    }

    @Override
    public void onCreate() {
        // sendState is not null-checked here; MainMenu opens this activity only when sendState is
        // non-null.
        final SearchFilter security = display.mixer.sendState;

        if (panel == null) {
            panel = new SecurityPanel(config, display.mixer, security);
        }

        {
            final SecurityPanel p = panel;
            // The panel keeps this reference so that invalidate writes back to the same object
            // that was read.
            p.security = security;
            p.passwordValue.setValue(security.getTitle(), null);
            p.passwordField.bindItem(p.passwordValue);
            for (int i = 0; i < p.bussButtons.length; i++) {
                // Each buss is tested alone with a one-entry list; with three busses the queries
                // are 0, 1 and -1.
                final ScopeList v = new ScopeList();
                // the last buss is addressed as -1
                if (i == p.bussStates.length - 1) {
                    v.add(-1);
                } else {
                    v.add(i);
                }

                p.bussStates[i].setValue(security.matches(v), p);
                p.bussButtons[i].bindSourceNoSave(p.bussStates[i]);
            }
        }

        config.setSelection(panel);
    }

    @Override
    public void onExit() {
        if (panel != null) {
            panel.invalidate();
        }
    }
}
