package lorviDex.androiddevice;

import android.content.Context;

import lorviDex.devices.DeviceHost;
import lorviDex.devices.DeviceListener;
import lorviDex.devices.DeviceProvider;
import lorviDex.text.NamedValue;
import lorviDex.usb.UsbDeviceMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The Android device host: its controllers are the USB MIDI ports, watched by one
 * UsbDeviceMonitor per listener.
 */
public final class AndroidDeviceHost implements DeviceHost {

	private final Context context;
	private final List providers = new ArrayList();

	public AndroidDeviceHost(final Context context) {
		this.context = context;
	}

	@Override
	public final List findControllers(final DeviceListener listener) {
		final List found = new ArrayList();
		found.add(new UsbDeviceMonitor(context, listener));
		providers.addAll(found);
		return found;
	}

	/**
	 * Closes the ports of controller i and forgets it.
	 */
	@Override
	public final void removeDevice(final int i) {
		((DeviceProvider) providers.remove(i)).closeAll();
	}

	/**
	 * Names the controllers found so far, numbered by index.
	 */
	@Override
	public final NamedValue[] getDevices() {
		final NamedValue[] devices = new NamedValue[providers.size()];
		for (int i = 0; i < devices.length; i++) {
			devices[i] = NamedValue.of("USB MIDI " + (i + 1), Integer.valueOf(i));
		}
		return devices;
	}
}
