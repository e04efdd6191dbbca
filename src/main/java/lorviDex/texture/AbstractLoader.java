package lorviDex.texture;

import lorviDex.files.FileHandle;

/**
 * Two-phase loader. load prepares data; loadSync builds the resulting object.
 */
public abstract class AbstractLoader extends ResourceHolder {

    public abstract void load(String fileName, FileHandle file, lorviDex.assets.LoaderParameters parameter);

    public abstract Object loadSync(lorviDex.assets.LoaderParameters parameter);
}
