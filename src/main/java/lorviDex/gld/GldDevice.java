/*
 * GLD module strip over a firmware Device: each getModel call builds a new MixCodec bound to this
 * strip, and getEffects reports one version, built from {1, 61}.
 */
package lorviDex.gld;

import lorviDex.module.ModuleStrip;
import lorviDex.firmware.Device;
import lorviDex.mix.MixCodec;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class GldDevice extends ModuleStrip {
	public GldDevice(Device device) {
		super(device);
	}

	@Override
	public final MixerBase getModel() {
		return new MixCodec(this);
	}

	@Override
	public final Version[] getEffects() {
		return new Version[]{IntVersion.of(new int[]{1, 61})};
	}

	@Override
	public final String getName() {
		return "GLD";
	}
}
