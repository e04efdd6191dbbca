package lorviDex.settings2;

import lorviDex.devson.DevsonFileReader;
import lorviDex.devson.DevsonFileWriter;
import lorviDex.devson.DevsonException;
import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonSerializer;
import lorviDex.devson.DevsonTypeException;
import lorviDex.devson.DevsonVersionException;
import lorviDex.devson.ReflectiveBinder;
import lorviDex.error.QuietException;
import lorviDex.storage.FileStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Abstract base for settings classes.
 * Provides save/load mechanics via reflective binding.
 * Subclasses define their own load logic and field semantics.
 */
public abstract class SettingsStore {


    // ========================================================================
    // Persistence
    // ========================================================================

    private int modelVersion;

    /**
     * Serializes this object to a DevsonObject.
     * Includes modelVersion for version tracking.
     *
     * @return the serialized data, or an empty object on failure
     */
    public DevsonObject serialize() {
        DevsonObject target;
        try {
            // On failure an empty object is returned, without modelVersion.
            target = DevsonSerializer.serialize(this);
        } catch (DevsonException e) {
            return new DevsonObject();
        }
        // Written after reflective serialization, so it replaces any key of the same name.
        target.setInt("modelVersion", this.modelVersion);
        return target;
    }

    /**
     * Binds fields from a DevsonObject via reflective binding.
     * Reads modelVersion from the source.
     *
     */
    public void load(DevsonObject source, boolean response) throws QuietException {
        // Upgrade values
        if (response) readFields(source);

        // Bind data
        try {
            // readFields() has run first, so upgrades see the raw data. On bind failure
            // modelVersion is not updated. A missing key later gives version 0.
            ReflectiveBinder.bind(this, source);
        } catch (IllegalArgumentException | DevsonException e) {
            throw new QuietException();
        }

        // Load model version
        this.modelVersion = source.getInt("modelVersion", 0);
    }

    /**
     * Hook for subclasses to prepare the source DevsonObject before binding.
     */
    protected abstract void readFields(DevsonObject source);


    /**
     * Name of the settings file in the specified directory.
     */
    protected abstract String getFileName();

    /**
     * Saves settings to file.
     * @param folder The settings folder
     *
     * @throws IOException if file cannot be written
     */
    public final void save(FileStorage folder) throws IOException {
        // An existing file is overwritten. The error is raised only when the file was absent and
        // could not be created.
        File file = folder.resolve(getFileName());

        // Create the file if it does not yet exist
        if (!file.exists() && !file.createNewFile())
            throw new IOException("Could not create new settings file");

        // Serialize and write to disk
        DevsonObject root = this.serialize();
        // Only a failed reflective serialization leaves modelVersion out; the file is then kept.
        if (root.getValue("modelVersion") == null)
            throw new IOException("Could not serialize settings");
        new DevsonFileWriter(root).write(file);
    }

    /**
     * Loads settings from file.
     *
     * @param folder The settings folder
     * @throws IOException if file cannot be read
     */
    public void load(FileStorage folder) throws IOException {
        DevsonObject objects = readFile(folder);

        try {
            this.load(objects, true);
        } catch (QuietException e) {
            throw new IOException(e);
        }
    }

    /**
     * Package-private; also used by Settings.loadRestricted(). Every reader failure is turned into
     * an IOException.
     */
    final DevsonObject readFile(FileStorage folder) throws IOException {
        File file = folder.resolve(this.getFileName());
        // The message names settings.dson whatever getFileName() returns.
        if (!file.exists())
            throw new FileNotFoundException("settings.dson not found");

        DevsonObject objects;
        try {
            DevsonFileReader reader = new DevsonFileReader();
            objects = reader.read(file);
        }
        catch (IOException e2) {
            throw new IOException("Error while loading settings: " + e2.toString(), e2);
        }
        catch (DevsonTypeException i1) {
            // Only the message is kept, and the original exception is not attached as the cause.
            throw new IOException("Could not load settings: " + i1.getMessage());
        }
        catch (DevsonVersionException k1) {
            throw new IOException("Settings file too old");
        }
        return objects;
    }
}
