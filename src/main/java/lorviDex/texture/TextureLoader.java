/*
 * Loads a libGDX Cubemap in the same two steps as ManagedTextureLoader, sharing one
 * TextureLoadState between load and loadSync. load takes CubemapData from the parameters when
 * given, otherwise builds KTX data from the file; loadSync fills a supplied Cubemap or creates one
 * and applies filter and wrap.
 */
package lorviDex.texture;

import com.badlogic.gdx.graphics.glutils.KTXTextureData;
import com.badlogic.gdx.files.FileHandle;

public final class TextureLoader extends AbstractLoader {
    TextureLoadState data = new TextureLoadState();

	public TextureLoader () {
		super();
	}

    @Override
    public final Object loadSync(com.badlogic.gdx.assets.AssetLoaderParameters parameter){
        TextureParameter param = (TextureParameter)parameter;
        if (data == null) return null;
        com.badlogic.gdx.graphics.Cubemap pm = null;
        if (data.pixmap != null)
        {
            pm = data.pixmap;
            pm.load(data.texture);
        }
        else
        pm = new com.badlogic.gdx.graphics.Cubemap(data.texture);

        if (param != null)
        {
            pm.setFilter(param.minFilter, param.magFilter);
            pm.setWrap(param.uWrap, param.vWrap);
        }

        return pm;
    }

    @Override
	public final void load(String fileName, FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter) {
		TextureParameter param = (TextureParameter)parameter;
		data.fileName = fileName;
		if (param != null && param.texture != null) {
			data.texture = param.texture;
            data.pixmap = param.pixmap;
        }
		else {
			data.pixmap = null;
			if (param != null) data.pixmap = param.pixmap;
			// The test matches anywhere in the name, such as cube.ktx.bak, not only at its end;
			// KTXTextureData gets false for mipmap generation.
			if (fileName.contains(".ktx") || fileName.contains(".zktx")) {
				data.texture = new KTXTextureData(file, false);
			}
		}
		if (!data.texture.isPrepared()) data.texture.prepare();
	}

}
