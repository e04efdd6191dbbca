/*
 * Cubemap counterpart of ManagedTextureData, passed from TextureLoader.load to loadSync.
 */
package lorviDex.texture;

public final class TextureLoadState {
    String fileName;
    com.badlogic.gdx.graphics.CubemapData texture;
    com.badlogic.gdx.graphics.Cubemap pixmap;
}
