/*
 * Forwards every change of the values it watches, the wave switch values and labels registered by
 * ConfigSet, to owner.refresh.
 */
package lorviDex.settings;

import lorviDex.observable.ValueListener;

final class ConfigListener implements ValueListener {

	final ConfigSet owner;

	private ConfigListener(ConfigSet owner) {
		this.owner = owner;
	}

	ConfigListener(ConfigSet owner, byte unused) {
		this(owner);
	}

	@Override
	public final void dataChanged(Object sender, Object oldValue, Object newValue) {
		owner.refresh();
	}

}
