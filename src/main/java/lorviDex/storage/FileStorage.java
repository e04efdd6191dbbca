/*
 * Resolves a per-item folder below the tracker's root path and creates it in the constructor. It
 * keeps the folder's absolute path with a trailing slash, so file names can be appended directly.
 * Static helpers strip file extensions and delete directory trees.
 */
package lorviDex.storage;

import lorviDex.naming.Labeled;
import lorviDex.registry.AppState;

import java.io.File;

/**
 * Folder named after an item, created below the storage root path.
 */
public final class FileStorage {
    public static String reconnectTag = "reconnect";

    public String path;

    public FileStorage(Labeled item) throws StorageException {
        String base = AppState.tracker.getRootPath();
        if (base == null) {
            path = null;
            throw new StorageException("Storage not ready");
        }
        File dir = new File(base, item.getLabel());
        if (!dir.exists() && !dir.mkdirs()) {
            path = null;
            throw new StorageException("Could not create folder: " + dir.getAbsolutePath());
        }
        path = dir.getAbsolutePath();
        // The slash lets resolve join a file name straight onto path, so the folder data plus
        // a.wav gives data/a.wav.
        if (!path.endsWith("/")) {
            path += "/";
        }
    }

    public final String getFolderName() {
        // File drops the trailing slash, so this returns the created folder's own name.
        File file = new File(path);
        return file.getName();
    }

    public static String stripExtension(File file) {
        String name = file.getName();
        // The name is expected to contain a dot, and the cut is made at the last one, so
        // archive.tar.gz gives archive.tar.
        int i = name.lastIndexOf(".");
        return name.substring(0, i);
    }

    public final File resolve(String fileName) {
        return new File(path + fileName);
    }

    /**
     * Usage: deleteRecursive(new File("C:/test"));
     */
    public static boolean deleteRecursive(File path) {
        // listFiles returns null for a plain file or an unreadable path, so in that case only path
        // itself is deleted.
        File[] c = path.listFiles();
        if (c != null) {
            for (File file : c) {
                if (file.isDirectory()) {
                    deleteRecursive(file);
                } else {
                    if (!file.delete()) {
                        return false;
                    }
                }
            }
        }
        // Children are removed first because a directory must be empty before its own delete can
        // succeed.
        return path.delete();
    }
}
