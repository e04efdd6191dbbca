/*
 * Base routing for names ending in 16 and parent of both 16-based wide routings. getModel builds a
 * new Channel16Base, and getEffects lists versions 1.12 and 1.13. The subclasses override both but
 * inherit getName.
 */
package lorviDex.routing2;

import lorviDex.channels2.Channel16Base;
import lorviDex.module.ModuleStrip;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public class Xr16Routing extends ModuleStrip {
	public Xr16Routing(Device device) {
		super(device);
	}

	@Override
	public MixerBase getModel() {
		return new Channel16Base(this);
	}

	@Override
	public Version[] getEffects() {
		return new Version[]{IntVersion.of(new int[]{1, 12}), IntVersion.of(new int[]{1, 13})};
	}

	@Override
	public final String getName() {
		return "XR16";
	}
}
