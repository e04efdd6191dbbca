package lorviDex.platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import lorviDex.events.ChoiceView;
import lorviDex.ui.GameRoot;
import lorviDex.host.HostContext;
import lorviDex.importer.SettingsImporter;
import lorviDex.listeners.ClickListener;
import lorviDex.log2.LogSink;
import lorviDex.panels.SelectionPanel;
import lorviDex.registry.AppState;
import lorviDex.settings2.SettingsInfo;
import lorviDex.storage.SuffixFilter;
import lorviDex.storage.ZipUtils;
import lorviDex.text.StringUtils;

import java.io.File;
import java.io.IOException;

public final class AndroidHost implements HostContext {

    private final Activity activity;
    private final GameRoot settings;

    public AndroidHost(Activity activity, GameRoot settings) {
        this.activity = activity;
        this.settings = settings;
    }

    // --- screen orientation ---
    @Override
    public final void setMode(int mode) {
        // Only modes 0 to 2 are mapped; any other mode returns and leaves the current orientation
        // unchanged.
        int value;
        switch (mode) {
            case 0:
                value = 10; // FULL_SENSOR
                break;
            case 1:
                value = 6; // SENSOR_LANDSCAPE
                break;
            case 2:
                value = 7; // SENSOR_PORTRAIT
                break;
            default:
                return;
        }
        activity.setRequestedOrientation(value);
    }

    // --- Android toasts ---
    @Override
    public final LogSink getBackend() {
        // Each call builds a new dispatcher bound to this activity.
        return new ToastDispatcher(activity);
    }

    @Override
    public final void showOptions(String title, Object[] adapter, int selection, ClickListener listener) {
        // The panel is built with the settings root and has the given entry selected before it is
        // shown.
        final SelectionPanel panel = new SelectionPanel(settings, title, adapter, listener);
        panel.select(selection);
        panel.show();
    }

    @Override
    public final ChoiceView openChannel(String title, String value, String message, String button) {
        return new InputDialog(activity, title, value, message, button);
    }

    // --- file picker to reload zipped configurations ---
    @Override
    public final void reset() {
        // The picker is started through AppState.session.execute rather than from within this call.
        AppState.session.execute(this::startFilePicker);
    }

    private void startFilePicker() {
        final Intent intent = new Intent()
                .setType("*/*")
                .setAction(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chosen file comes back to the activity's onActivityResult under request code 1337,
        // so that handler must check the same number.
        activity.startActivityForResult(Intent.createChooser(intent, "Select a msz file"), 1337);
    }

    // --- share exported settings as a zip ---
    @Override
    public final void setFilter(SettingsInfo info) {
        // Exports live under the app cache in an export folder; if that folder cannot be created,
        // nothing is shared and no error is shown.
        final File cache = activity.getCacheDir(), export = new File(cache, "export");
        if (!export.exists() && !export.mkdir()) {
            return;
        }

        // clear old exports
        File[] children = export.listFiles(new SuffixFilter(SettingsImporter.DOT_EXTENSION));
        // listFiles returns null when the folder cannot be listed; failed deletes are ignored, and
        // only files with the settings extension are removed.
        if (children != null) {
            for (File child : children) {
                child.delete();
            }
        }

        final SettingsImporter importer = new SettingsImporter(settings); // for errors
        // The zip name comes from the slugified settings name, so two settings with the same slug
        // share one file.
        final File file = new File(export, StringUtils.slugify(info.name) + SettingsImporter.DOT_EXTENSION);
        // delete if already exists
        if (file.exists() && !file.delete()) {
            importer.showError("Could not delete old zip: " + file.getAbsolutePath());
        }

        try {
            ZipUtils.zipDirectory(info.folder, file);
        } catch (IOException e) {
            importer.showError("Could not pack settings: " + e.getMessage());
        }
        final String name = activity.getPackageName();
        // The authority must be the package name plus .fileprovider, as declared in the manifest,
        // or the receiving app cannot open the file.
        final Uri uri = FileProvider.getUriForFile(activity, name + ".fileprovider", file);

        // build the share intent with a single stream; the read flag lets the receiving app open
        // the content URI.
        final Intent share = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .setDataAndType(uri, "application/zip")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(share);
    }
}
