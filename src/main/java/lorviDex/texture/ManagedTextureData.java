/*
 * Holds state passed from ManagedTextureLoader.load to its loadSync.
 */
package lorviDex.texture;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public final class ManagedTextureData {
    String fileName;
    TextureData texture;
    Texture pixmap;
}
