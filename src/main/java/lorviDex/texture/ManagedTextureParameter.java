package lorviDex.texture;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;

/**
 * Options for ManagedTextureLoader. Every field may stay at its default.
 */
public final class ManagedTextureParameter extends com.badlogic.gdx.assets.AssetLoaderParameters {
	/** the format to load the texture data in **/
	public Pixmap.Format format = null;
	/** whether to generate mipmaps **/
	public boolean generateMipmaps = false;
	/** the {@link Texture} to load the data into, optional. **/
	public Texture pixmap = null;
	/**
	 * Preloaded texture data. When set, format and generateMipmaps are ignored and the file is not
	 * read.
	 */
	public TextureData data = null;


	/** TextureFilter to be applied to the texture.  Default is {@link TextureFilter#Nearest} **/
	public TextureFilter minFilter = TextureFilter.Nearest;
	/** TextureFilter to be applied to the texture.  Default is {@link TextureFilter#Nearest} **/
	public TextureFilter magFilter = TextureFilter.Nearest;
	/** TextureWrap to be applied to the texture.  Default is {@link TextureWrap#ClampToEdge} **/
	public TextureWrap uWrap = TextureWrap.ClampToEdge;
	/** TextureWrap to be applied to the texture.  Default is {@link TextureWrap#ClampToEdge} **/
	public TextureWrap vWrap = TextureWrap.ClampToEdge;
}
