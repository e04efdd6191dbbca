package lorviDex.texture;

/**
 * State carried from load to loadSync for one cubemap.
 */
public final class TextureLoadState {
    String fileName;
    lorviDex.paint.CubemapData texture;
    lorviDex.paint.Cubemap pixmap;
}
