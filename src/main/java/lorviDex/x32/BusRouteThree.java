/*
 * X32/M32 firmware module for version 2.4 alone, building a MeteredConsole; it sets no engine
 * flags.
 */
package lorviDex.x32;

import lorviDex.module.ModuleStrip;
import lorviDex.firmware.Device;
import lorviDex.console4.MeteredConsole;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class BusRouteThree extends ModuleStrip {

	public BusRouteThree	(Device connection) {
		super(connection);
	}

	/* ------------------------------ MixerBase Interface */

	@Override
	public final MixerBase getModel		() {
		// Returns a fresh MeteredConsole bound to this module.
		return new MeteredConsole(this);
	}

	/* ------------------------------ Configuration Interface */
	
	@Override
	public final Version[] getEffects	() {
		// A single entry, so this module matches only version 2.4.
		return new Version[] {IntVersion.of(2, 4)};
	}

	@Override
	public final String getName			() {
		return "X32/M32";
	}
}
