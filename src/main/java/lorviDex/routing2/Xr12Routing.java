/*
 * Base routing for names ending in 12. getModel builds a new Channel12Base on each call, and
 * getEffects lists versions 1.12 and 1.13 for XAirDevice to match against.
 */
package lorviDex.routing2;

import lorviDex.channels2.Channel12Base;
import lorviDex.module.ModuleStrip;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Xr12Routing extends ModuleStrip {
	public Xr12Routing(Device device) {
		super(device);
	}

	@Override
	public final MixerBase getModel() {
		return new Channel12Base(this);
	}

	@Override
	public final Version[] getEffects() {
		return new Version[]{IntVersion.of(new int[]{1, 12}), IntVersion.of(new int[]{1, 13})};
	}

	@Override
	public final String getName() {
		return "XR12";
	}
}
