/*
 * Imports a settings archive from a stream. It unpacks the archive into a fresh temporary
 * directory, then passes that directory to SettingsManager for a FileStorage built from the
 * source. Each outcome is reported in a dialog: an IO failure shows an error, and success names
 * the imported settings and the target folder. A MessageException asks whether to overwrite; Yes
 * repeats the import from the same unpacked directory with overwrite on.
 */
package lorviDex.importer;

import lorviDex.error.MessageException;
import lorviDex.naming.Labeled;
import lorviDex.panels.MessageDialog;
import lorviDex.settings2.SettingsInfo;
import lorviDex.settings2.SettingsManager;
import lorviDex.storage.FileStorage;
import lorviDex.storage.ZipUtils;
import lorviDex.ui.GameRoot;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class SettingsImporter
{
    private final GameRoot context;
    /**
     * DOT_EXTENSION is computed once when the class loads, so assigning EXTENSION later does not
     * change it.
     */
    public static String EXTENSION = "msz";
    public static String DOT_EXTENSION = "." + EXTENSION;
    private boolean busy = false;

    public SettingsImporter(GameRoot context)
    {
        this.context = context;
    }

    public final void importFrom(Labeled source, InputStream stream, File tmpDir)
    {
        // A leftover directory is removed first so files from an earlier import don't mix with the
        // new archive.
        if (tmpDir.exists()) {
            FileStorage.deleteRecursive(tmpDir);
        }
        // Checked again because the delete may leave the directory in place; in that case mkdir is
        // skipped and the existing directory is used.
        if (!tmpDir.exists()) {
            // mkdir creates only the last path element, so a missing parent directory also ends
            // here with an error.
            if (!tmpDir.mkdir()) {
                showError("Could not create tmp dir");
                return;
            }
        }

        try {
            ZipUtils.unzip(stream, tmpDir);
        } catch (IOException e) {
            showError("Could not unpack data: " + e.getMessage());
            return;
        }

        // The first attempt never overwrites; overwriting happens only after the user confirms.
        doImport(source, tmpDir, false);
    }

    private void doImport(Labeled source, File tmpDir, boolean overwrite)
    {
        String targetName;
        SettingsInfo info;

        SettingsManager manager = new SettingsManager();

        try {
            FileStorage destination = new FileStorage(source);

            targetName = destination.getFolderName();
            info = manager.importSettings(destination, tmpDir, overwrite);

        } catch (IOException e) {
            showError("Could not import settings: " + e.getMessage());
            return;
        } catch (MessageException e) {
            MessageDialog dialog = new MessageDialog(context, e.getMessage() + "\nOverwrite existing?");
            dialog.addOkButton("Yes", index -> overwriteImport(source, tmpDir, index));
            dialog.addCancelButton("No", null);
            dialog.show();
            return;
        }

        MessageDialog dialog = new MessageDialog(context, info.name + " successfully imported to " + targetName);
        dialog.addOkButton("Ok", null);
        dialog.show();
    }

    /**
     * The button index is not used; any OK press reruns the import with overwrite set.
     */
    private void overwriteImport(Labeled source, File tmpDir, int index)
    {
        doImport(source, tmpDir, true);
    }

    public final void showError(String message)
    {
        MessageDialog dialog = MessageDialog.createError(context, "Import failed", message);
        dialog.show();
    }
}
