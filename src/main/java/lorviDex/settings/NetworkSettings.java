/*
 * Groups the LAN and access point settings with the /-action/updnet value, which is created
 * without being registered with prefs.
 */
package lorviDex.settings;

import lorviDex.meta.Named;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.model2.ChangeListener;

@Named(name = "netSet")
public final class NetworkSettings {

	public final Value updateNet;
	public final LanSettings lan;
	public final AccessPointSettings accessPoint;

	public NetworkSettings(ChangeListener prefs, MixerBase mixer) {
		updateNet = mixer.root.createInt("/-action/updnet", 0);
		lan = new LanSettings(prefs, mixer);
		accessPoint = new AccessPointSettings(prefs, mixer);
	}

}
