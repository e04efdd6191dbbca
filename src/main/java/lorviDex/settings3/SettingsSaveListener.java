/*
 * Saves the current storage under a given name for the screen's selected scopes, then refreshes
 * the list; it serves both new names and overwrite confirmations, and a failed save shows a dialog
 * without refreshing.
 */
package lorviDex.settings3;

import lorviDex.listeners.ClickListener;
import lorviDex.panels.MessageDialog;
import java.io.IOException;

final class SettingsSaveListener implements ClickListener {

    final SettingsScreen owner;
    private final String settingsName;

    SettingsSaveListener(SettingsScreen owner, String settingsName) {
        this.owner = owner;
        this.settingsName = settingsName;
    }

    @Override
    public void onClick(int result) {
        //record scopes
        try {
            owner.display.handles.saveSettings(owner.settings, settingsName, owner.excluded);
        } catch (IOException x) {
            MessageDialog.createError(owner.config, "Save failed", x.getMessage()).show();
            return;
        }
        owner.refreshList();
    }

}
