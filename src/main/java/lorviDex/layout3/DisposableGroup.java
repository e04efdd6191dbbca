/*
 * Frees a texture atlas and every Disposable value held in a two-level map of groups.
 */
package lorviDex.layout3;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Iterator;

public final class DisposableGroup implements Disposable {
	TextureAtlas layer;
	ObjectMap groups;

	@Override
	public final void dispose() {
		if (layer != null) {
			layer.dispose();
		}
		// every group holds further resources; dispose those that can be disposed
		Iterator<ObjectMap> itGroup = groups.values();
		Object components;
		Iterator<Object> itData;
		while (itGroup.hasNext()) {
			components = itGroup.next();
			itData = ((ObjectMap) components).values();

			while (itData.hasNext()) {
				Object e = itData.next();
				if (e instanceof Disposable) {
					((Disposable) e).dispose();
				}
			}
		}
	}
}
