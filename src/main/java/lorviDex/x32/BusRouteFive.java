/*
 * X32/M32 firmware module that turns on the dcaSolo engine flag, builds an AutoMixConsole and
 * matches versions 2.10 through 2.16. BusRouteSix extends it and inherits that flag.
 */
package lorviDex.x32;

import lorviDex.module.ModuleStrip;
import lorviDex.firmware.Device;
import lorviDex.console4.AutoMixConsole;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public class BusRouteFive extends ModuleStrip {

	public BusRouteFive	(Device connection) {
		super(connection);
		// Runs after the ModuleStrip constructor, so BusRouteSix and BusRouteSeven also get the
		// flag through their super calls.
		engine.setBoolean("dcaSolo", true);
	}


	/* ------------------------------ MixerBase Interface */

	@Override
	public MixerBase 		getModel() {
		// Each call builds a new model.
		return new AutoMixConsole(this);
	}

	/* ------------------------------ Descriptor Interface */

	@Override
	public Version[] 	getEffects() {
		return new Version[] {
				IntVersion.of(2, 10),
				IntVersion.of(2, 11),
				IntVersion.of(2, 12),
				IntVersion.of(2, 13),
				IntVersion.of(2, 14),
				IntVersion.of(2, 15),
				IntVersion.of(2, 16)};
	}

	@Override
	public final String getName		() {
		return "X32/M32";
	}
}
