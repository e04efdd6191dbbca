/*
 * Supplies a libGDX FileHandle, to which ResourceHolder forwards.
 */
package lorviDex.texture;

import com.badlogic.gdx.files.FileHandle;

public interface FileProvider2 {
    FileHandle getFileHandle();
}
