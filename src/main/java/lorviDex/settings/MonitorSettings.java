/*
 * Exposes the /config/solo values of SoloSettings under the same "mon" name without adding
 * anything.
 */
package lorviDex.settings;

import lorviDex.meta.Named;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;

@Named(name = "mon")
public final class MonitorSettings extends SoloSettings {

	public MonitorSettings(MixerBase mixer, ChangeListener prefs) {
		super(mixer, prefs);
	}

}
