package lorviDex.state;

import com.badlogic.gdx.utils.ObjectMap;

public final class ResourceHolder {
	private final lorviDex.cache.Cache cache = new lorviDex.cache.Cache();

	/**
	 * Package-private, so other classes in lorviDex.state can reach both fields.
	 */
	final ObjectMap pendingLoads = new ObjectMap();
	final ObjectMap loadedAssets = new ObjectMap();
}
