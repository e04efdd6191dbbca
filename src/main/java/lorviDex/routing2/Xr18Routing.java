/*
 * Base routing for names ending in 18. The constructor sets the engine flag chRet to true, which
 * Xr18WideRouting also gets through super. getModel builds a ChannelBase, and getEffects lists
 * versions 1.12 and 1.13.
 */
package lorviDex.routing2;

import lorviDex.channels2.ChannelBase;
import lorviDex.module.ModuleStrip;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public class Xr18Routing extends ModuleStrip {
	public Xr18Routing(Device device) {
		super(device);
		engine.setBoolean("chRet", true);
	}

	@Override
	public MixerBase getModel() {
		return new ChannelBase(this);
	}

	@Override
	public Version[] getEffects() {
		return new Version[]{IntVersion.of(new int[]{1, 12}), IntVersion.of(new int[]{1, 13})};
	}

	@Override
	public final String getName() {
		return "XR18";
	}
}
