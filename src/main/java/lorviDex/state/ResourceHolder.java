package lorviDex.state;

import com.badlogic.gdx.utils.ObjectMap;

public final class ResourceHolder {
	private final ObjectMap cache = new ObjectMap();

	/**
	 * Package-private, so other classes in lorviDex.state can reach both fields.
	 */
	final ObjectMap pendingLoads = new ObjectMap();
	final ObjectMap loadedAssets = new ObjectMap();
}
