/*
 * X32/M32 firmware module for version 1.15 alone, building a DefaultConsole; it adds no engine
 * flags.
 */
package lorviDex.x32;

import lorviDex.module.ModuleStrip;
import lorviDex.firmware.Device;
import lorviDex.console4.DefaultConsole;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class BusRouteOne extends ModuleStrip {

	public BusRouteOne	(Device connection) {
		super(connection);
	}

	/* ------------------------------ MixerBase Interface */

	@Override
	public final MixerBase getModel		() {
		// Returns a fresh DefaultConsole bound to this module.
		return new DefaultConsole(this);
	}

	/* ------------------------------ Configuration Interface */
	
	@Override
	public final Version[] getEffects	() {
		// One entry only, so this module matches just version 1.15.
		return new Version[] {
			IntVersion.of(1, 15)};
	}

	@Override
	public final String getName		() {
		return "X32/M32";
	}
}
