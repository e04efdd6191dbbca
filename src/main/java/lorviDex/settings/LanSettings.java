/*
 * Binds the LAN mode and three IpAddressControl values under /-prefs/lan, and reads the mode from
 * item 1 of that node.
 */
package lorviDex.settings;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.ipaddr.IpAddressControl;
import lorviDex.observable.Value;
import lorviDex.model2.ChangeListener;

public final class LanSettings implements ItemParseListener {

	public Value mode;
	public IpAddressControl addr;
	public IpAddressControl mask;
	public IpAddressControl gateway;

	public LanSettings(ChangeListener prefs, MixerBase mixer) {
		prefs.onAdded(new ConfigNodeParser("/-prefs/lan", this));
		mode = mixer.root.createInt("/-prefs/lan/mode", 0);
		// mode goes to onAdded, not onChanged like the address controls' siblings in other
		// settings.
		prefs.onAdded(mode);
		addr = new IpAddressControl("/-prefs/lan/addr", prefs, mixer);
		mask = new IpAddressControl("/-prefs/lan/mask", prefs, mixer);
		gateway = new IpAddressControl("/-prefs/lan/gateway", prefs, mixer);
	}

	@Override
	public final void itemParsed(int index, String item) {
		// Only item 1 is read here. The comparison is exact and case-sensitive, and text other
		// than STATIC, DHCP or DHCPS leaves mode at its previous value.
		if (index == 1) {
			if (item.equals("STATIC")) {
				mode.setValue(0, null);
			} else if (item.equals("DHCP")) {
				mode.setValue(1, null);
			} else if (item.equals("DHCPS")) {
				mode.setValue(2, null);
			}
		}
	}

}
