/*
 * Base for two-step loaders: load prepares data from a file and parameters, loadSync builds the
 * final object.
 */
package lorviDex.texture;

import com.badlogic.gdx.files.FileHandle;

public abstract class AbstractLoader extends ResourceHolder {

    public abstract void load(String fileName, FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter);

    public abstract Object loadSync(com.badlogic.gdx.assets.AssetLoaderParameters parameter);
}
