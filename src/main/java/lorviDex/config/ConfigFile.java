package lorviDex.config;

import lorviDex.io.ByteArrayReader;
import lorviDex.serial.StateCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * A settings tree stored as a file, in the JSON text of {@link StateCodec}, UTF-8.
 */
public final class ConfigFile extends ConfigMap {

	public ConfigFile(ConfigMap content) {
		children.putAll(content.children);
	}

	/** Reads a file written by write. */
	public static ConfigFile read(File file) throws IOException {
		return new ConfigFile(StateCodec.read(new ByteArrayReader(Files.readAllBytes(file.toPath()))));
	}

	/** Replaces the file's content with this tree. */
	public final void write(File file) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(new StateCodec(this).encode("UTF-8").getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}
}
