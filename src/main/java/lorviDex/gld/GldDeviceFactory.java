/*
 * GLD profile that hands out a MixerConnection for discovery and connections, and turns an entry
 * into a mixer model by building a one-element driver list of GldDevice and asking the chosen
 * driver for its MixCodec. Both open paths end in a getModel call on a driver, and getDescriptor
 * goes through openByName without a connection only to read that model's channel registry.
 */
package lorviDex.gld;

import lorviDex.devson.DevsonObject;
import lorviDex.descriptor.Labeled;
import lorviDex.module.ModuleStrip;
import lorviDex.module.NetworkEntry;
import lorviDex.firmware.FirmwareNotSupported;
import lorviDex.firmware.FirmwareUpdateRequired;
import lorviDex.firmware.NamedProfile;
import lorviDex.pafl.PaflLabels;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.sync.MixerConnection;
import lorviDex.text.NamedValue;
import lorviDex.transport2.ListenerSupport;
import lorviDex.version.IntVersion;

import java.util.ArrayList;
import java.util.List;

/** GLD mixer profile: channel registry and live-connection entry. */
public final class GldDeviceFactory extends NamedProfile {

	public GldDeviceFactory() {
		super("GLD");
	}

	@Override
	public final int getVersionCode() {
		return 4;
	}

	/** Registry-only access: open with no connection. */
	@Override
	public final ChannelRegistry getDescriptor() {
		return openByName(null, null, true).channelTypes;
	}

	/** Discovery and connection handling for GLD mixers. */
	@Override
	public final ListenerSupport resolveHandle(DevsonObject object) {
		return new MixerConnection();
	}

	@Override
	public final MixerBase open(NetworkEntry entry, ListenerSupport connection, boolean connect)
			throws FirmwareNotSupported, FirmwareUpdateRequired {
		// Picks the driver matching the reported firmware version.
		return findMatch(getDriverList(), IntVersion.parse(entry.label, 2)).getModel();
	}

	@Override
	public final MixerBase openByName(String target, ListenerSupport connection, boolean connect) {
		// Ignores the target name, connection and connect flag and always takes the first and only
		// driver.
		return getDriverList()[0].getModel();
	}

	private ModuleStrip[] getDriverList() {
		// Rebuilt on each call around the inherited next device, so drivers are not shared between
		// opens.
		return new ModuleStrip[]{new GldDevice(next)};
	}

	@Override
	public final String[] getAliases() {
		return new String[]{"GLD"};
	}

	@Override
	public final NamedValue[] getChannels() {
		final List<NamedValue> list = new ArrayList<>();
		// Entries: -1 for no restriction, Mix 1-16 as 0-15 and Stereo Mix 1-16 as 17-32, so Stereo
		// Mix 1 maps to 17; 33 entries in all.
		list.add(NamedValue.of("No restrictions", -1));

		for(int i = 1; i <= 16; i++) {
			list.add(NamedValue.of("Mix " + i, i - 1));
		}

		for(int i = 1; i <= 16; i++) {
			list.add(NamedValue.of("Stereo Mix " + i, i + 16));
		}

		return list.toArray(new NamedValue[list.size()]);
	}

	@Override
	public final Labeled getConfig() {
		return new PaflLabels();
	}
}
