/*
 * Wide routing paired with Xr16Routing for names ending in 16. It keeps its parent's name but
 * builds a Channel16Usb model, and getEffects lists versions 1.14 through 1.17.
 */
package lorviDex.routing2;

import lorviDex.channels2.Channel16Usb;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Xr16WideAltRouting extends Xr16Routing {
	public Xr16WideAltRouting(Device device) {
		super(device);
	}

	@Override
	public final MixerBase getModel() {
		return new Channel16Usb(this);
	}

	@Override
	public final Version[] getEffects() {
		return new Version[]{IntVersion.of(new int[]{1, 14}), IntVersion.of(new int[]{1, 15}),
				IntVersion.of(new int[]{1, 16}), IntVersion.of(new int[]{1, 17})};
	}
}
