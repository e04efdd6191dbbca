package lorviDex.usbevents;

import android.hardware.usb.UsbDevice;

/**
 * Notified if a {@link UsbDevice} is attached.
 */
public interface DeviceEventListener
{

	/**
	 * Called if a new device is attached.
	 * 
	 * @param device
	 *            Attached {@link UsbDevice}
	 */
	public void onAttached(UsbDevice device);

	/**
	 * Called if a device is detached.
	 * 
	 * @param device
	 *            Device which was detached
	 */
	public void onDetached(UsbDevice device);
}
