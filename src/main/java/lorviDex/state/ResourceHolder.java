package lorviDex.state;

import com.badlogic.gdx.utils.t;

public final class ResourceHolder {
	private final lorviDex.cache.Cache cache = new lorviDex.cache.Cache();

	/**
	 * Package-private, so other classes in lorviDex.state can reach both fields.
	 */
	final t pendingLoads = new t();
	final t loadedAssets = new t();
}
