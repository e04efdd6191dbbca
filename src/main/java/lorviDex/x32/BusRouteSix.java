/*
 * X32/M32 firmware module for versions 3.1, 3.4 and 3.7. It adds the lrFilter, amix and outInv
 * flags to the dcaSolo flag from BusRouteFive and builds an AutoMixConsole.
 */
package lorviDex.x32;

import lorviDex.firmware.Device;
import lorviDex.console4.AutoMixConsole;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public class BusRouteSix extends BusRouteFive {

	public BusRouteSix	(Device connection) {
		super(connection);
		// These run after BusRouteFive's constructor, so all four flags are set by the time it
		// returns.
		engine.setBoolean("lrFilter", true);
		engine.setBoolean("amix", true);
		engine.setBoolean("outInv", true);
	}

	/* ------------------------------ MixerBase Interface */

	@Override
	public MixerBase 			getModel() {
		return new AutoMixConsole(this);
	}

	/* ------------------------------ Descriptor Interface */

	@Override
	public Version[] 		getEffects() {
		// Replaces the parent's 2.x list rather than extending it.
		return new Version[] {
				IntVersion.of(3, 1),
				IntVersion.of(3, 4),
				IntVersion.of(3, 7) };
	}
}
