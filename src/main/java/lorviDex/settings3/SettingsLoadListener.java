/*
 * Loads the selected scopes of one saved settings entry into the screen's storage when clicked;
 * read and error-list failures are shown in a dialog.
 */
package lorviDex.settings3;

import lorviDex.listeners.ClickListener;
import lorviDex.panels.MessageDialog;
import lorviDex.settings2.ErrorListException;
import lorviDex.settings2.SettingsInfo;
import lorviDex.settings2.SettingsManager;
import lorviDex.storage.FileStorage;
import java.io.IOException;
import java.util.List;

final class SettingsLoadListener implements ClickListener {

    private final SettingsInfo entry;
    final SettingsScreen owner;

    SettingsLoadListener(SettingsScreen owner, SettingsInfo entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onClick(int result) {
        //load settings of the selected scopes
        try {
            SettingsManager manager = owner.display.handles;
            FileStorage storage = owner.settings;
            // The settings name is the folder name with every occurrence of 'settings-' removed,
            // so 'settings-live' becomes 'live'.
            String name = entry.folder.getName().replace("settings-", "");
            List excluded = owner.excluded;
            // No list refresh follows a load.
            manager.runOnScopes(storage, name, excluded, null);
        } catch (IOException | ErrorListException x) {
            MessageDialog.createError(owner.config, "Load failed", x.getMessage()).show();
        }
    }

}
