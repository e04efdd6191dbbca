/*
 * Binds the /-prefs/ap security, SSID, key and channel values in the mixer tree and fills them
 * from the items of the /-prefs/ap node through itemParsed.
 */
package lorviDex.settings;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.model2.ChangeListener;

public final class AccessPointSettings implements ItemParseListener {

	public Value security;
	public Value ssid;
	public Value key;
	public Value channel;

	public AccessPointSettings(ChangeListener prefs, MixerBase mixer) {
		prefs.onAdded(new ConfigNodeParser("/-prefs/ap", this));
		security = mixer.root.createInt("/-prefs/ap/security", 0);
		prefs.onChanged(security, true);
		ssid = mixer.root.createString("/-prefs/ap/ssid", "");
		prefs.onChanged(ssid, true);
		key = mixer.root.createString("/-prefs/ap/key", "");
		prefs.onChanged(key, true);
		channel = mixer.root.createInt("/-prefs/ap/channel", 1);
		prefs.onChanged(channel, true);
	}

	@Override
	public final void itemParsed(int index, String item) {
		switch (index) {
		case 1:
			// Any item starting with W sets security to 1; every other text, including unknown
			// text, sets 0.
			if (item.charAt(0) == 'W') {
				security.setValue(1, null);
			} else {
				security.setValue(0, null);
			}
			break;
		case 2: ssid.setValue(item, null); break;
		case 3: key.setValue(item, null); break;
		// Integer.parseInt throws NumberFormatException on non-numeric channel text; item indices
		// other than 1 to 4 are ignored.
		case 4: channel.setValue(Integer.parseInt(item), null); break;
		}
	}

}
