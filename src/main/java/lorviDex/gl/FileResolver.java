package lorviDex.gl;

import com.badlogic.gdx.files.FileHandle;

/**
 * Maps a path to a FileHandle by location kind. The kinds are listed in FileType.
 */
public interface FileResolver {

    /**
     * @return the internal file.
     */
    FileHandle internal(final String path);

    /**
     * Resolve the path with the given {@link FileType}.
     */
    FileHandle resolve(final String path, final FileType type);

    /**
     * Returns the root as a plain string, not as a FileHandle.
     */
    String getRootPath();

    /**
     * @return the external file.
     */
    FileHandle external(final String path);

    String getBasePath();

    /**
     * @return the local file.
     */
    FileHandle local(final String path);
}
