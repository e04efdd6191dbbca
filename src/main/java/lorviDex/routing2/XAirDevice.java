/*
 * Chooses a routing module from a model name and firmware version, then builds the mixer model
 * from it. routesFor maps a name to a two-entry ModuleStrip array. open passes that array, with
 * the version parsed from the entry label, to findMatch. openByName and getDescriptor use the
 * array's last entry instead. getChannels offers an unrestricted choice plus six buses.
 */
package lorviDex.routing2;

import lorviDex.devson.DevsonObject;
import lorviDex.descriptor.Labeled;
import lorviDex.module.ModuleStrip;
import lorviDex.module.NetworkEntry;
import lorviDex.firmware.FirmwareNotSupported;
import lorviDex.firmware.FirmwareUpdateRequired;
import lorviDex.firmware.NamedProfile;
import lorviDex.labels.FollowLabels;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.remote.InfoReceiver;
import lorviDex.text.NamedValue;
import lorviDex.transport2.ListenerSupport;
import lorviDex.version.IntVersion;

import java.util.ArrayList;
import java.util.List;

public final class XAirDevice extends NamedProfile {
	public XAirDevice() {
		super("X AIR");
	}

	@Override
	public final ChannelRegistry getDescriptor() {
		// Builds a whole mixer model for the first alias just to read its channel registry.
		return openByName("XR18", null, true).channelTypes;
	}

	@Override
	public final ListenerSupport resolveHandle(DevsonObject entry) {
		return new InfoReceiver();
	}

	@Override
	public final MixerBase open(NetworkEntry entry, ListenerSupport process, boolean inGroup) throws FirmwareNotSupported, FirmwareUpdateRequired {
		// The entry key picks the routing pair, and the label parsed by IntVersion.parse with
		// argument 5 decides, through findMatch, which routing's model is built.
		return findMatch(routesFor(entry.key), IntVersion.parse(entry.label, 5)).getModel();
	}

	@Override
	public final MixerBase openByName(String name, ListenerSupport process, boolean inGroup) {
		ModuleStrip[] routing = routesFor(name);
		if (routing.length == 0) {
			return null;
		}
		MixerBase base = routing[routing.length - 1].getModel();
		return base;
	}

	@Override
	public final String[] getAliases() {
		return new String[]{"XR18", "XR16", "XR12"};
	}

	@Override
	public final NamedValue[] getChannels() {
		List array = new ArrayList();
		// -1 stands for no restriction, and Bus 1 to Bus 6 map to values 0 to 5.
		array.add(NamedValue.of("No restrictions", -1));
		for (int i = 1; i <= 6; i++) {
			array.add(NamedValue.of("Bus " + i, i - 1));
		}
		NamedValue[] sources = (NamedValue[]) array.toArray(new NamedValue[array.size()]);
		return sources;
	}

	@Override
	public final Labeled getConfig() {
		return new FollowLabels();
	}

	// Matches on the last two characters of the model name
	private ModuleStrip[] routesFor(String name) {
		// The name must have at least two characters. Example: a name ending in "16" fails the
		// first endsWith test and matches the second.
		String key = name.substring(name.length() - 2);
		if ("XR18".endsWith(key)) {
			// Base routing first, wide routing last; openByName depends on this order.
			return new ModuleStrip[]{new Xr18Routing(next), new Xr18WideRouting(next)};
		} else if ("XR16".endsWith(key)) {
			return new ModuleStrip[]{new Xr16Routing(next), new Xr16WideAltRouting(next)};
		} else if ("XR12".endsWith(key)) {
			// The wide entry for names ending in 12 is Xr16WideRouting, whose getModel builds a
			// Channel12Usb.
			return new ModuleStrip[]{new Xr12Routing(next), new Xr16WideRouting(next)};
		} else {
			return null;
		}
	}

	@Override
	public final int getVersionCode() {
		return 2;
	}
}
