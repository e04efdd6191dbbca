package lorviDex.settings2;

import lorviDex.devson.DevsonFileReader;
import lorviDex.devson.DevsonFileWriter;
import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonVersionException;
import lorviDex.error.MessageException;
import lorviDex.storage.FileStorage;
import lorviDex.storage.FileUtils;
import lorviDex.text.StringUtils;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings are stored in scopes.
 * Settings are organized by filesystem folders and stored with its name, source and time of creation.
 */

public final class SettingsManager {
//---------------------------
// STATIC
//---------------------------

    private static Updatable listener;

//---------------------------
// MEMBERS
//---------------------------

    // scopes that are to be saved
    public final Map<Integer, Document> scopes = new HashMap<>();

    // scope IDs that will be excluded from settings
    public final List<Integer> excludedIds = new ArrayList<>();

//---------------------------
// METHODS
//---------------------------

    /**
     * Register a scope
     */
    public final void register(Document doc) {
        // Scopes are keyed by getVersion(); registering a second document with the same value
        // replaces the first one.
        scopes.put(doc.getVersion(), doc);
    }

    /**
     * Import settings from a folder.
     */
    public final SettingsInfo importSettings(FileStorage storage, File source, boolean overwrite) throws MessageException, IOException {
        // A folder without a readable meta_info is rejected here, before anything on disk is
        // touched.
        SettingsInfo info = readMetaInfo(source);
        if (info == null) throw new IOException("Could not read meta description");

        // The destination comes from the name inside meta_info, not from the source folder's name.
        // Names with the same slug share one folder.
        File dest = settingsFolder(storage, info.name);
        if (dest.exists()) {
            if (overwrite) {
                // With overwrite set, the existing folder is removed completely before the new one
                // is created; none of its files are kept.
                if (!FileStorage.deleteRecursive(dest)) throw new IOException("Could not delete old settings");
            } else {
                throw new MessageException("Settings with the name " + info.name + " do already exist");
            }
        }

        if (!dest.mkdir()) throw new IOException("Could not move settings");
        FileUtils.moveFiles(source, dest);

        // The listener is only told after the files have been moved.
        synchronized (this) {
            // notify, that settings have changed
            if (listener != null) listener.tick();
        }

        return info;
    }

    /**
     * Sets the listener that is notified when settings are imported
     */
    public final void setListener(Updatable l) {
        synchronized (this) {
            listener = l;
        }
    }

    public final void activateScope(int id) {
        // An id that was never registered makes this throw a NullPointerException.
        scopes.get(id).refresh();
    }

    /**
     * Save settings as folder.
     * @param scopeIds List of IDs that will be saved. If null, all documents will be written.
     */
    public final void saveSettings(FileStorage storage, String name, List<Integer> scopeIds) throws IOException {
        File dir = settingsFolder(storage, name);

        // create folder
        if (dir.exists() && !dir.isDirectory()) throw new IOException("Folder name already in use");
        if (!dir.exists() && !dir.mkdir()) throw new IOException("Could not create folder");

        // sort out documents that are excluded
        List<Integer> otherIds = new ArrayList<>(scopes.keySet());
        // A non-null scopeIds list is changed in place: excluded IDs are removed from the caller's
        // own list.
        if (scopeIds == null) {
            scopeIds = new ArrayList<>();
            scopeIds.addAll(otherIds);
        }
        scopeIds.removeAll(excludedIds);
        otherIds.removeAll(excludedIds);

        // save all selected scopes
        for (int id : scopeIds) {
            Document doc = scopes.get(id);
            // Every scope has its own file at getPath() inside the settings folder. An
            // unregistered id throws a NullPointerException here.
            doc.writeTo(new File(dir, doc.getPath()));
        }

        // delete the files of all scopes that are not selected from this folder
        otherIds.removeAll(scopeIds);
        // The folder ends up holding only the selected scopes. Files of excluded scopes are left
        // as they are, since excluded IDs were removed from otherIds too.
        for (int id : otherIds) {
            Document doc = scopes.get(id);
            File f = new File(dir, doc.getPath());
            if (f.exists()) f.delete();
        }

        // create meta info
        writeMetaInfo(name, storage.getFolderName(), dir);
    }

    private static void writeMetaInfo(String name, String source, File dir) throws IOException {
        DevsonObject json = new DevsonObject();
        json.setString("name", name);
        json.setString("source", source);
        // The timestamp is stored as a string of whole seconds. For example, 1700000000123 ms is
        // written as "1700000000", and readMetaInfo parses it back as a long.
        json.setString("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));

        DevsonFileWriter writer = new DevsonFileWriter(json);
        writer.write(new File(dir, "meta_info"));
    }

    /**
     * Load all specified scopes from the settings folder.
     * @param documentListener The listener will be notified about every processed document.
     * @throws ErrorListException This is thrown when some documents could not be loaded, after all other documents have been processed.
     */
    public final void runOnScopes(FileStorage storage, String dirname, List<Integer> scopeIds, DocumentListener documentListener) throws IOException, ErrorListException {
        File dir = settingsFolder(storage, dirname);
        if (!dir.exists() || !dir.isDirectory()) throw new IOException("Settings not found");

        // load settings from folder
        ErrorListException errors = new ErrorListException();
        // A caller's list is changed in place here: excluded IDs are removed and the list is
        // sorted.
        if (scopeIds == null) {
            scopeIds = new ArrayList<>();
            scopeIds.addAll(scopes.keySet());
        }
        scopeIds.removeAll(excludedIds);
        // An empty selection left after exclusion counts as an error, not as a no-op.
        if (scopeIds.size() == 0) throw new IOException("Scope is empty");

        // Scopes load in ascending ID order.
        Collections.sort(scopeIds);
        for (int scopeId : scopeIds) {
            Document document = scopes.get(scopeId);
            // An unknown id ends the whole run at once. Scopes loaded before it stay loaded, and
            // errors collected so far are not reported.
            if (document == null) throw new IOException("Scope " + scopeId + " not found");

            try {
                loadScope(document, dir);
            } catch (IOException e) {
                // One scope's IOException is recorded and the loop goes on with the next scope.
                errors.errors.add(new FailedItem(document, e));
            } finally {
                // The listener hears about every document that was reached, whether it loaded,
                // failed, or had no file.
                if (documentListener != null) documentListener.onDocumentChanged(document);
            }
        }

        if (errors.errors.size() > 0) throw errors;
    }

    /**
     * Delete a settings folder.
     */
    public static void deleteSettings(File dir) throws IOException {
        if (!dir.exists() || !dir.isDirectory()) throw new IOException("Settings not found");
        if (!FileStorage.deleteRecursive(dir)) throw new IOException("Could not delete folder");
    }

    /**
     * List available settings.
     */
    public final List<SettingsInfo> listSettings(FileStorage storage) {
        // listFiles gives null if the path is not a readable directory, and the result is then an
        // empty list.
        File[] dirs = new File(storage.path).listFiles();
        List<File> f = new ArrayList<>();
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir.isDirectory()) f.add(dir);
            }
        }

        List<SettingsInfo> out = new ArrayList<>();
        for (File dir : f) {
            // Only folders with the prefix that settingsFolder adds are considered.
            if (!dir.getName().startsWith("settings-")) continue;
            SettingsInfo info = readMetaInfo(dir);
            if (info != null) out.add(info);
        }

        return out;
    }

    // returns null, if folder is not a readable settings folder
    private SettingsInfo readMetaInfo(File dir) {
        DevsonFileReader reader = new DevsonFileReader();

        // open meta file
        File f = new File(dir, "meta_info");
        if (!f.exists()) return null;

        // find meta information
        try {
            DevsonObject json = reader.read(f);

            // return information
            SettingsInfo info = new SettingsInfo();
            info.folder = dir;
            info.name = (String) json.getTyped("name", "Unknown", String.class);
            info.timestamp = Long.parseLong((String) json.getTyped("timestamp", "0", String.class));
            // scopeIds lists the registered scopes whose file is present in this folder.
            for (Map.Entry<Integer, Document> doc : scopes.entrySet()) {
                File scopeFile = new File(dir, doc.getValue().getPath());
                if (scopeFile.exists()) info.scopeIds.add(doc.getKey());
            }

            return info;

        } catch (IOException | DevsonVersionException | ClassCastException e) {
            return null;
        }
    }

    public static File settingsFolder(FileStorage storage, String name) {
        return storage.resolve("settings-" + StringUtils.slugify(name));
    }

    //-------------------
    // LOAD DATA
    //-------------------

    // Load scope. Does nothing, if its file does not exist.
    private static void loadScope(Document document, File dir) throws IOException {
        File f = new File(dir, document.getPath());
        // A missing scope file is not an error; the document is left as it is.
        if (!f.exists()) return;

        document.readFrom(f);
    }
}
