/*
 * X32/M32 firmware module for versions 2.1 through 2.3 that builds a MinimalConsole and sets no
 * engine flags.
 */
package lorviDex.x32;

import lorviDex.module.ModuleStrip;
import lorviDex.firmware.Device;
import lorviDex.console4.MinimalConsole;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class BusRouteTwo extends ModuleStrip {

	public BusRouteTwo	(Device console) {
		super(console);
	}

	/* ------------------------------ MixerBase Interface */

	@Override
	public final MixerBase getModel		() {
		// Returns a fresh MinimalConsole bound to this module.
		return new MinimalConsole(this);
	}

	/* ------------------------------ Descriptor Interface */

	@Override
	public final Version[] getEffects	() {
		// Versions this module offers when firmware is matched; 2.4 falls to BusRouteThree.
		return new Version[] {
			IntVersion.of(2, 1),
			IntVersion.of(2, 2),
			IntVersion.of(2, 3)};
	}

	@Override
	public final String getName		() {
		return "X32/M32";
	}
}
