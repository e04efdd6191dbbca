package lorviDex.texture;

import lorviDex.files.FileHandle;

/**
 * Supplies the file handle that ResourceHolder returns.
 */
public interface FileProvider2 {
    FileHandle getFileHandle();
}
