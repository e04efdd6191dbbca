/*
 * Saves a mixer's annotated Values to ".scene" files in one FileStorage directory, reads them back
 * and lists them. A saved file wraps the serialized values under "data", beside "time" and "name".
 * load unwraps "data" again, and listScenes reads only the wrapper fields.
 */
package lorviDex.scene2;

import lorviDex.devson.DevsonFileReader;
import lorviDex.devson.DevsonFileWriter;
import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonValue;
import lorviDex.devson.DevsonVersionException;
import lorviDex.mixer.MixerBase;
import lorviDex.storage.FileStorage;
import lorviDex.storage.FileUtils;
import lorviDex.text.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;

public final class SceneStore {
    private final FileStorage sceneDir;

    public SceneStore(FileStorage sceneDir) {
        this.sceneDir = sceneDir;
    }

    public final SceneInfo save(MixerBase m, String name) throws IOException {
        final long time = System.currentTimeMillis();
        final File f = sceneFile(name);
        // The existence check comes before writing, so a SceneInfo is returned only for a new
        // file, and null when an existing one is overwritten.
        final boolean doNotify = !f.exists();
        // Mask 0 collects every annotated Value, whatever its level.
        final NavigableMap values = AnnotationScanner.collect(m, 0);
        final DevsonObject scene = new SceneSerializer().serialize(values);
        DevsonObject result = new DevsonObject();
        result.values.put("time", new DevsonValue().setLong(time));
        result.setString("name", name);
        result.setObject("data", scene);
        new DevsonFileWriter(result).write(f);
        return doNotify ? new SceneInfo(name, time, f.getName()) : null;
    }

    public final DevsonObject load(SceneInfo si) throws IOException {
        final File f = fileOf(si);
        DevsonFileReader fa = new DevsonFileReader();
        DevsonObject contents;
        try {
            contents = fa.read(f);
        } catch (DevsonVersionException e) {
            throw new IOException("Invalid syntax");
        } catch (NumberFormatException e) {
            throw new IOException("Scene has invalid numbers: " + e.getMessage());
        }
        DevsonObject data = contents.getDevsonObject("data");
        // A file without a "data" entry is returned whole.
        return data != null ? data : contents;
    }

    public final List listScenes() {
        List result = new ArrayList();
        DevsonFileReader fa = new DevsonFileReader();
        for (String fileName : FileUtils.listFileNames(new File(sceneDir.path), ".scene")) {
            File f = sceneDir.resolve(fileName);
            try {
                DevsonObject root = fa.read(f);
                // A missing time reads as 0.
                long time = root.getTyped("time", 0L, Long.class);
                String displayName = root.getTyped("name", null, String.class);
                if (displayName == null) {
                    // A scene without a name takes one from its file name, and that name is
                    // written back into the file.
                    displayName = FileStorage.stripExtension(f);
                    root.setString("name", displayName);
                    new DevsonFileWriter(root).write(f);
                }
                result.add(new SceneInfo(displayName, time, fileName));
            } catch (IOException | DevsonVersionException | NumberFormatException e) {
                // skip unreadable scene files
            }
        }
        return result;
    }

    public final File fileOf(SceneInfo si) {
        return sceneDir.resolve(si.fileName);
    }

    public final File sceneFile(String name) {
        // Names that slugify to the same string share one file, so saving one overwrites the
        // other.
        return sceneDir.resolve(StringUtils.slugify(name) + ".scene");
    }

    public final boolean hasScene(String name) {
        return sceneFile(name).exists();
    }
}
