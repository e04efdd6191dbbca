/*
 * Base class forwarding getFileHandle to its private FileProvider2 source.
 */
package lorviDex.texture;

import com.badlogic.gdx.files.FileHandle;

public abstract class ResourceHolder {
    private FileProvider2 source;

    public final FileHandle getFileHandle() {
        return source.getFileHandle();
    }

}
