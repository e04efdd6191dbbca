package lorviDex.activity;

import lorviDex.config.ConfigMap;

/**
 * Payload holder for a ConfigMap
 */
public final class ActivityHolder {
	public ConfigMap payload;

	/**
	 * Starts with a new ConfigMap, so payload is non-null until reassigned.
	 */
	public ActivityHolder() {
		payload = new ConfigMap();
	}
}
