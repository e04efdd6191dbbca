/*
 * Reads and writes launcher settings through a FileStorage opened on the engine service's
 * descriptor. StorageException from opening the storage, or from saving, is turned into an
 * IOException that keeps only its message. A new storage is opened for every load and save.
 */
package lorviDex.settings5;

import lorviDex.engine.GameEngine;
import lorviDex.launcher.LauncherSettings;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.storage.FileStorage;
import lorviDex.storage.StorageException;

import java.io.IOException;

/**
 * Loads and saves {@link LauncherSettings} through a {@link FileStorage}.
 */
public final class SettingsStore {

	public final ChannelRegistry settings;

	public SettingsStore(GameEngine engine) {
		settings = engine.service.getDescriptor();
	}

	public final LauncherSettings load() throws IOException {
		FileStorage storage;
		try {
			storage = new FileStorage(settings);
		} catch (StorageException ex) {
			throw new IOException(ex.getMessage());
		}

		// This local shadows the field; the storage above was already built from the field.
		LauncherSettings settings = new LauncherSettings();
		settings.load(storage);
		return settings;
	}

	public final void save(LauncherSettings settings2) throws IOException {
		FileStorage storage;
		// Opening and saving share one try, so a StorageException from either becomes an
		// IOException.
		try {
			storage = new FileStorage(settings);
			settings2.save(storage);
		} catch (StorageException ex) {
			throw new IOException(ex.getMessage());
		}
	}
}
