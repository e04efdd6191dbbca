/*
 * Profile for X32/M32 consoles that chooses among seven firmware modules. open parses the service
 * label as a version and passes the modules from createModules to findMatch, which picks one whose
 * model is returned. openByName and getDescriptor always use the last module, BusRouteSeven. Every
 * call builds a new set of modules from next.
 */
package lorviDex.x32;

import lorviDex.devson.DevsonObject;
import lorviDex.module.ModuleStrip;
import lorviDex.module.NetworkEntry;
import lorviDex.descriptor.Labeled;
import lorviDex.firmware.FirmwareNotSupported;
import lorviDex.firmware.FirmwareUpdateRequired;
import lorviDex.firmware.NamedProfile;
import lorviDex.console5.InfoListener;
import lorviDex.labels.FollowLabels;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.text.NamedValue;
import lorviDex.transport2.ListenerSupport;
import lorviDex.version.IntVersion;

import java.util.ArrayList;
import java.util.List;

public final class X32Device extends NamedProfile {

	public X32Device() {
		super("X32/M32");
	}

	/* ------------------------------ MixerBase Interface */

	@Override
	public final int				getVersionCode		() {return 0;}

	@Override
	public final ChannelRegistry	getDescriptor	() {return openByName(null, null, true).channelTypes;}

	@Override
	public final ListenerSupport	resolveHandle	(DevsonObject prefs)
	{return new InfoListener();}

	@Override
	public final MixerBase 	open	(NetworkEntry service, ListenerSupport listener, boolean session)
	throws FirmwareNotSupported, FirmwareUpdateRequired 
	{return findMatch(createModules(),IntVersion.parse(service.label,5)).getModel();}

	@Override
	public final MixerBase 	openByName	(String profile, ListenerSupport listener, boolean session)
	{return createModules()[6].getModel();}

	@Override
	public final String[] getAliases() {
		return new String[]{"X32/M32"};
	}
	
	/* ------------------------------ Configuration Interface */

	@Override
	public final NamedValue[] getChannels() {
		// Entry values run from -1 for no restriction: Bus 1 to 16 get 0 to 15, Mtx 1 to 6 get 16
		// to 21 and Mono gets 22, 24 entries in all.
		List<NamedValue> options = new ArrayList <NamedValue> ();
		options.add(NamedValue.of("No restrictions",-1));
		int index = 0;
		for(int i = 1;i <= 16; i++)
			options.add(NamedValue.of("Bus " + i, index++));
		for(int i = 1;i <= 6; i++)
			options.add(NamedValue.of("Mtx " + i, index++));
		options.add(NamedValue.of("Mono", index++));
		return options.toArray(new NamedValue[options.size()]);
	}

	@Override
	public final Labeled getConfig () {
		return new FollowLabels();
	}

	/**
	 * The order matters: openByName reads index 6, so the newest module must stay last.
	 */
	private ModuleStrip[] createModules() {
		ModuleStrip[] modules = new ModuleStrip[7];
		modules[0] = new BusRouteOne(next);
		modules[1] = new BusRouteTwo(next);
		modules[2] = new BusRouteThree(next);
		modules[3] = new BusRouteFour(next);
		modules[4] = new BusRouteFive(next);
		modules[5] = new BusRouteSix(next);
		modules[6] = new BusRouteSeven(next);
		return modules;
	}
}
