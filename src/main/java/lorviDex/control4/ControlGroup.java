package lorviDex.control4;

import lorviDex.control.ControlContext;
import lorviDex.midi.Device;
import lorviDex.sources.ActionSource;
import lorviDex.sources.ControllerSource;

import java.util.List;

/** Defines a named group of {@link Control}s. */
public final class ControlGroup implements ControllerSource {
	public final ControlList controls = new ControlList();
	public final Device hub;
	public final ControlContext host;
	public final String name;

	/**
	 * Creates a new {@link ControlGroup}.
	 * 
	 * @param host
	 *            The actual host.
	 * @param hub
	 *            The device.
	 * @param name
	 *            The name of the group.
	 */
	public ControlGroup(ControlContext host, Device hub, String name) {
		this.host = host;
		this.hub = hub;
		this.name = name;
	}

	@Override
	public final List getActionLists() {
		return controls;
	}

	public final Control getControl(int index) {
		// Returns null for an out-of-range index, whereas getActionSource throws.
		if (index >= 0 && index < controls.size())
			return controls.get(index);

		return null;
	}

	public final void removeAt(int idx) {
		// The control is destroyed before removal, so it no longer listens to the device.
		controls.get(idx).destroy();
		controls.remove(idx);
	}

	/**
	 * Appends a copy of the control at idx, made from its saved configuration, and returns the
	 * copy's index.
	 */
	public final int clone(int idx) {
		return add(new ControlFactory(host, hub).create(controls.get(idx).save()));
	}

	/**
	 * Appends without checking for duplicates and returns the new index.
	 */
	public final int add(Control group) {
		controls.add(group);
		return controls.size() - 1;
	}

	@Override
	public final String getKey() {
		return name;
	}

	@Override
	public final ActionSource getActionSource(int index) {
		return controls.get(index);
	}
}
