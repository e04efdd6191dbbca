package lorviDex.quartz;

import lorviDex.console.MixerConnector;
import lorviDex.descriptor.Labeled;
import lorviDex.devson.DevsonObject;
import lorviDex.firmware.FirmwareNotSupported;
import lorviDex.firmware.FirmwareUpdateRequired;
import lorviDex.firmware.NamedProfile;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.module.ModuleStrip;
import lorviDex.module.NetworkEntry;
import lorviDex.pafl.PaflLabels;
import lorviDex.text.NamedValue;
import lorviDex.transport2.ListenerSupport;
import lorviDex.version.IntVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * Qu mixer profile. The model name reported by the console (Qu16, Qu24, Qu32, QuPac, QuSB) picks
 * the strips; QuPac and QuSB run the 32-channel strips of the Minimal/Extended pair.
 */
public final class QuartzDevice extends NamedProfile {

	public QuartzDevice() {
		super("Qu");
	}

	@Override
	public final int getVersionCode() {
		return 3;
	}

	@Override
	public final ChannelRegistry getDescriptor() {
		// The largest model serves as the registry for all aliases.
		return openByName("Qu32", null, true).channelTypes;
	}

	@Override
	public final ListenerSupport resolveHandle(DevsonObject settings) {
		return new MixerConnector();
	}

	@Override
	public final MixerBase open(NetworkEntry entry, ListenerSupport connection, boolean connect)
			throws FirmwareNotSupported, FirmwareUpdateRequired {
		// The firmware string is major.minor(.build); only major and minor are compared.
		return findMatch(stripsFor(entry.key), IntVersion.parse(entry.label, 2)).getModel();
	}

	@Override
	public final MixerBase openByName(String name, ListenerSupport connection, boolean connect) {
		// Without a version the last strip, the one with the newer firmware list, is used.
		ModuleStrip[] strips = stripsFor(name);
		return strips[strips.length - 1].getModel();
	}

	@Override
	public final String[] getAliases() {
		return new String[]{"Qu16", "Qu24", "Qu32"};
	}

	@Override
	public final NamedValue[] getChannels() {
		// -1 means no restriction; the mono mixes come first, then the stereo pairs.
		List<NamedValue> options = new ArrayList<NamedValue>();
		options.add(NamedValue.of("No restrictions", -1));
		int index = 0;
		for (int i = 1; i <= 4; i++) {
			options.add(NamedValue.of("Mix " + i, index++));
		}
		for (int i = 5; i <= 9; i += 2) {
			options.add(NamedValue.of("Mix " + i + "/" + (i + 1), index++));
		}
		return options.toArray(new NamedValue[options.size()]);
	}

	@Override
	public final Labeled getConfig() {
		return new PaflLabels();
	}

	// Oldest firmware first; open and openByName rely on this order.
	private ModuleStrip[] stripsFor(String name) {
		if ("Qu16".equals(name)) {
			return new ModuleStrip[]{new Qu16Basic(next), new Qu16Enhanced(next)};
		} else if ("Qu24".equals(name)) {
			return new ModuleStrip[]{new Qu24Basic(next), new Qu24Enhanced(next)};
		} else if ("QuPac".equals(name) || "QuSB".equals(name)) {
			return new ModuleStrip[]{new Qu32Minimal(next), new Qu32Extended(next)};
		}
		return new ModuleStrip[]{new Qu32Basic(next), new Qu32Enhanced(next)};
	}
}
