package lorviDex.usbevents;

import android.hardware.usb.UsbDevice;

/**
 * Device listener
 */
public interface DeviceListener
{
	/**
	 * Gets called if a device is attached
	 * 
	 * @param device
	 *            The attached device
	 */
	public void onAttached(UsbDevice device);
}
