package lorviDex.routing2;

import lorviDex.channels2.Channel16Aux;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Xr18WideRouting extends Xr18Routing {
	public Xr18WideRouting(Device device) {
		super(device);
	}

	@Override
	public final MixerBase getModel() {
		return new Channel16Aux(this);
	}

	@Override
	public final Version[] getEffects() {
		// Versions 1.14 to 1.17; as the last entry in routesFor it is also what openByName
		// returns for XR18.
		return new Version[]{IntVersion.of(new int[]{1, 14}), IntVersion.of(new int[]{1, 15}),
				IntVersion.of(new int[]{1, 16}), IntVersion.of(new int[]{1, 17})};
	}
}
