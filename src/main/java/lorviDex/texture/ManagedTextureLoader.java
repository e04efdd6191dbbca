/*
 * Loads a libGDX Texture in two steps sharing one ManagedTextureData. load records the file name,
 * takes TextureData from the parameters or reads it from the file, and prepares it; loadSync loads
 * that data into a supplied Texture or creates a new one, then applies filter and wrap when
 * parameters are given. A second load before loadSync overwrites the first one's data.
 */
package lorviDex.texture;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public final class ManagedTextureLoader extends AbstractLoader {
    ManagedTextureData data = new ManagedTextureData();

	public ManagedTextureLoader() {
		super();
	}

    @Override
    public final Object loadSync(com.badlogic.gdx.assets.AssetLoaderParameters parameter){
        ManagedTextureParameter param = (ManagedTextureParameter)parameter;
        if (data == null) return null;
        Texture pm = null;
        if (data.pixmap != null)
        {
            pm = data.pixmap;
            // Reuses the Texture given in the parameters, reloading it with the new data instead
            // of creating one.
            pm.load(data.texture);
        }
        else
        pm = new Texture(data.texture);

        if (param != null)
        {
            pm.setFilter(param.minFilter, param.magFilter);
            pm.setWrap(param.uWrap, param.vWrap);
        }

        return pm;
    }

    @Override
	public final void load(String fileName, FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter) {
        ManagedTextureParameter param = (ManagedTextureParameter)parameter;
		data.fileName = fileName;
		if (param != null && param.data != null) {
			data.texture = param.data;
            data.pixmap = param.pixmap;
        }
		else {
			Pixmap.Format format = null;
			boolean genMipMaps = false;
			// Cleared first so a target Texture from an earlier load is not reused when no
			// parameters are given.
			data.pixmap = null;
			if (param != null) {
				format = param.format;
				genMipMaps = param.generateMipmaps;
                data.pixmap = param.pixmap;
            }
			data.texture = TextureData.Factory.loadFromFile(file, format, genMipMaps);
		}
		if (!data.texture.isPrepared()) data.texture.prepare();
	}

}
