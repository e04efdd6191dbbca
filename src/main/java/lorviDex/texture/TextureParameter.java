package lorviDex.texture;

import lorviDex.paint.PixmapFormat;
import lorviDex.paint.TextureFilter;
import lorviDex.paint.TextureWrap;

/**
 * Options for TextureLoader. Every field may stay at its default.
 */
public final class TextureParameter extends lorviDex.assets.LoaderParameters {
	public PixmapFormat format = null;
	/** the texture to load the data into, optional. **/
	public lorviDex.paint.Cubemap pixmap = null;
	/**
	 * When set, load uses this data instead of reading the file, and takes pixmap along with it.
	 */
	public lorviDex.paint.CubemapData texture = null;
	/** TextureFilter to be applied to the texture.  Default is {@link TextureFilter#Nearest} **/
	public TextureFilter minFilter = TextureFilter.Nearest;
	/** TextureFilter to be applied to the texture.  Default is {@link TextureFilter#Nearest} **/
	public TextureFilter magFilter = TextureFilter.Nearest;
	/** TextureWrap to be applied to the texture.  Default is {@link TextureWrap#ClampToEdge} **/
	public TextureWrap uWrap = TextureWrap.ClampToEdge;
	/** TextureWrap to be applied to the texture.  Default is {@link TextureWrap#ClampToEdge} **/
	public TextureWrap vWrap = TextureWrap.ClampToEdge;
}
