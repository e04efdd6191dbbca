package lorviDex.control4;

import lorviDex.config.ConfigMap;
import lorviDex.control.ControlContext;
import lorviDex.midi.Device;

/**
 * Builds controls for a single device and host.
 */
public final class ControlFactory {
	/** The host passed to every created {@link Control}. */
	private final ControlContext host;
	private final Device hub;

	/**
	 * Creates a new {@link ControlFactory}.
	 * 
	 * @param context
	 *            The global app context.
	 * @param hub
	 *            The device that is controlled by this factory.
	 */
	public ControlFactory(ControlContext context, Device hub) {
		this.host = context;
		this.hub = hub;
	}

	/**
	 * Creates a new {@link Control}, according to the configuration.
	 * 
	 * @param item
	 *            The configuration.
	 * @return The new {@link Control} or {@code null}.
	 */
	public final Control create(ConfigMap item) {
		// A missing "type" gives -1, so no control is created and null is returned.
		Control control = createOfType(item.get("type", -1));
		if (control == null)
			return null;

		// Loading after construction lets the configuration override the defaults set in the
		// constructor.
		control.load(item);

		return control;
	}

	/**
	 * Creates a new {@link Control} of the given type.
	 * 
	 * @param type
	 *            The type.
	 * @return A new {@link Control} or {@code null}.
	 */
	public final Control createOfType(int type) {
		// These codes match the "type" value the controls set in their constructors.
		switch (type) {
		case 0:
			return new FaderControl(host, hub);
		case 1:
			return new RotaryControl(host, hub);
		case 2:
			return new ButtonControl(host, hub);
		}

		return null;
	}
}
