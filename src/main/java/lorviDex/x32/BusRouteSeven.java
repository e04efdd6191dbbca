/*
 * Newest X32/M32 firmware module, covering 3.7.9 through 3.11. Through BusRouteSix and
 * BusRouteFive it inherits the dcaSolo, lrFilter, amix and outInv flags, but it builds a
 * RoutingConsole instead.
 */
package lorviDex.x32;

import lorviDex.firmware.Device;
import lorviDex.console4.RoutingConsole;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class BusRouteSeven extends BusRouteSix {

	public BusRouteSeven	(Device connection) {
		super(connection);
	}

	/* ------------------------------ MixerBase Interface */

	@Override
	public final MixerBase 		getModel	() {
		// Overrides the AutoMixConsole that its parent classes return.
		return new RoutingConsole(this);
	}

	/* ------------------------------ Descriptor Interface */

	@Override
	public final Version[] 		getEffects	() {
		// Three-part versions such as 3.7.9 separate these releases from 3.7, which BusRouteSix
		// lists.
		return new Version[] {
			IntVersion.of(3, 7, 9),
			IntVersion.of(3, 7, 11),
			IntVersion.of(3, 7, 12),
			IntVersion.of(3, 8),
			IntVersion.of(3, 9),
			IntVersion.of(3, 10),
			IntVersion.of(3, 11) };
	}
}
