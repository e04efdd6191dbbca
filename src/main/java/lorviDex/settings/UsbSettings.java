/*
 * Adds the /-prefs/usbifcmode value to ConfigSet and takes item 3 of the /-prefs node for it,
 * passing every other item on to ConfigSet.
 */
package lorviDex.settings;

import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.model2.ChangeListener;

public final class UsbSettings extends ConfigSet {

	public final Value usbIfcMode;

	public UsbSettings(ChangeListener prefs, MixerBase mixer) {
		super(prefs, mixer);
		usbIfcMode = mixer.root.createInt("/-prefs/usbifcmode", 0);
		prefs.onChanged(usbIfcMode, true);
	}

	@Override
	public final void itemParsed(int index, String item) {
		if (index == 3) {
			// A leading 2 gives mode 1; any other first character gives 0.
			if (item.charAt(0) == '2') {
				usbIfcMode.setValue(1, null);
			} else {
				usbIfcMode.setValue(0, null);
			}
		} else {
			super.itemParsed(index, item);
		}
	}

}
