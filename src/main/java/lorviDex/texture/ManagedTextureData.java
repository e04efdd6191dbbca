package lorviDex.texture;

import lorviDex.paint.Texture;
import lorviDex.paint.TextureData;

/**
 * State carried from load to loadSync for one texture.
 */
public final class ManagedTextureData {
    String fileName;
    TextureData texture;
    Texture pixmap;
}
