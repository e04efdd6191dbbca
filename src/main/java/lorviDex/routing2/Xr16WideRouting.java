/*
 * Routing that keeps its parent's name but builds a Channel12Usb model and lists versions 1.14
 * through 1.17. XAirDevice.routesFor uses it as the wide entry for names ending in 12.
 */
package lorviDex.routing2;

import lorviDex.channels2.Channel12Usb;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Xr16WideRouting extends Xr16Routing {
	public Xr16WideRouting(Device device) {
		super(device);
	}

	@Override
	public final MixerBase getModel() {
		return new Channel12Usb(this);
	}

	@Override
	public final Version[] getEffects() {
		return new Version[]{IntVersion.of(new int[]{1, 14}), IntVersion.of(new int[]{1, 15}),
				IntVersion.of(new int[]{1, 16}), IntVersion.of(new int[]{1, 17})};
	}
}
