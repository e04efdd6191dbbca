/*
 * X32/M32 firmware module that builds a DerivedConsole for versions 2.5 through 2.8 and sets no
 * engine flags of its own.
 */
package lorviDex.x32;

import lorviDex.module.ModuleStrip;
import lorviDex.firmware.Device;
import lorviDex.console4.DerivedConsole;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class BusRouteFour extends ModuleStrip {

	public BusRouteFour	(Device console) {
		super(console);
	}

	/* ------------------------------ MixerBase Interface */

	@Override
	public final MixerBase getModel		() {
		// A new model is returned on every call.
		return new DerivedConsole(this);
	}

	/* ------------------------------ Descriptor Interface */
	
	@Override
	public final Version[] getEffects	() {
		// The versions this module claims when a console's firmware is matched.
		return new Version[] {
			IntVersion.of(2, 5),
			IntVersion.of(2, 6),
			IntVersion.of(2, 7),
			IntVersion.of(2, 8)};
	}

	@Override
	public final String getName			() {
		return "X32/M32";
	}
}
