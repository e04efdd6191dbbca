package lorviDex.texture;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;

/**
 * Options for TextureLoader. Every field may stay at its default.
 */
public final class TextureParameter extends com.badlogic.gdx.assets.AssetLoaderParameters {
	public Pixmap.Format format = null;
	/** the texture to load the data into, optional. **/
	public com.badlogic.gdx.graphics.Cubemap pixmap = null;
	/**
	 * When set, load uses this data instead of reading the file, and takes pixmap along with it.
	 */
	public com.badlogic.gdx.graphics.CubemapData texture = null;
	/** TextureFilter to be applied to the texture.  Default is {@link TextureFilter#Nearest} **/
	public TextureFilter minFilter = TextureFilter.Nearest;
	/** TextureFilter to be applied to the texture.  Default is {@link TextureFilter#Nearest} **/
	public TextureFilter magFilter = TextureFilter.Nearest;
	/** TextureWrap to be applied to the texture.  Default is {@link TextureWrap#ClampToEdge} **/
	public TextureWrap uWrap = TextureWrap.ClampToEdge;
	/** TextureWrap to be applied to the texture.  Default is {@link TextureWrap#ClampToEdge} **/
	public TextureWrap vWrap = TextureWrap.ClampToEdge;
}
