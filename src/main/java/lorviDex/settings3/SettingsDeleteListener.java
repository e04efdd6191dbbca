/*
 * Deletes a saved settings entry when a delete dialog button is clicked, either the whole folder
 * or only the files of the selected scopes, then refreshes the owner's list; an IOException shows
 * an error dialog and skips the refresh.
 */
package lorviDex.settings3;

import lorviDex.listeners.ClickListener;
import lorviDex.panels.MessageDialog;
import lorviDex.settings2.Document;
import lorviDex.settings2.SettingsInfo;
import lorviDex.settings2.SettingsManager;
import java.io.File;
import java.io.IOException;
import java.util.List;

final class SettingsDeleteListener implements ClickListener {

    private final SettingsInfo entry;
    /** True will only delete scoped settings. */
    private final boolean scoped;
    final SettingsScreen owner;

    SettingsDeleteListener(SettingsScreen owner, SettingsInfo entry, boolean scopedOnly) {
        this.owner = owner;
        this.entry = entry;
        this.scoped = scopedOnly;
    }

    @Override
    public void onClick(int result) {
        try {
            if (scoped) {
                SettingsManager manager = owner.display.handles;
                File sourceFolder = entry.folder;
                List included = owner.excluded;
                if (included == null)
                    SettingsManager.deleteSettings(sourceFolder);
                else {
                    // Fails into the error dialog when the folder is gone or is not a directory.
                    if (!sourceFolder.exists() || !sourceFolder.isDirectory())
                        throw new IOException("Settings not found");
                    // included is the screen's own scope list, so this also removes the manager's
                    // excluded ids from the selection the screen keeps.
                    included.removeAll(manager.excludedIds);
                    //remove scoped files
                    for (int ix : (List<Integer>)included) {
                        Document doc = (Document) manager.scopes.get(ix);
                        // Each scope document names a path relative to the settings folder; files
                        // already missing are skipped.
                        File f = new File(sourceFolder, doc.getPath());
                        if (f.exists()) f.delete();
                    }
                }
            // delete all
            } else
                SettingsManager.deleteSettings(entry.folder);
        } catch (IOException x) {
            MessageDialog.createError(owner.config, "Delete failed", x.getMessage()).show();
            return;
        }
        owner.refreshList();
    }

}
