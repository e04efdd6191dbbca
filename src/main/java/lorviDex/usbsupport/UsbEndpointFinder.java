package lorviDex.usbsupport;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import lorviDex.midi.ControlSender;
import lorviDex.usbmidi.MidiOutputConnection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the bulk endpoints of the MIDI interfaces of a device. An interface counts as MIDI when
 * its class and subclass match one of the descriptors from {@link UsbDescriptorCache}.
 */
public final class UsbEndpointFinder {

	private UsbEndpointFinder() {
	}

	/**
	 * The first bulk endpoint of the interface in the given direction (0x80 in, 0 out), or null if
	 * the interface is no MIDI interface or has none.
	 */
	public static UsbEndpoint findInputEndpoint(UsbDevice device, UsbInterface iface, int direction, List descriptors) {
		if (!isMidiInterface(iface, descriptors)) {
			return null;
		}
		for (int i = 0; i < iface.getEndpointCount(); i++) {
			UsbEndpoint endpoint = iface.getEndpoint(i);
			if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == direction) {
				return endpoint;
			}
		}
		return null;
	}

	/**
	 * One sender for each MIDI interface of the device that has an out endpoint, each sending
	 * through its own output connection on the given device connection.
	 */
	public static List openOutputs(UsbDevice device, UsbDeviceConnection connection, List descriptors) {
		List outputs = new ArrayList();
		for (int i = 0; i < device.getInterfaceCount(); i++) {
			UsbInterface iface = device.getInterface(i);
			UsbEndpoint endpoint = findInputEndpoint(device, iface, UsbConstants.USB_DIR_OUT, descriptors);
			if (endpoint == null) {
				continue;
			}
			ControlSender sender = new ControlSender();
			sender.setOutput(new MidiOutputConnection(sender, device, connection, iface, endpoint));
			outputs.add(sender);
		}
		return outputs;
	}

	private static boolean isMidiInterface(UsbInterface iface, List descriptors) {
		for (Iterator it = descriptors.iterator(); it.hasNext();) {
			int[] descriptor = (int[]) it.next();
			if (iface.getInterfaceClass() == descriptor[0] && iface.getInterfaceSubclass() == descriptor[1]) {
				return true;
			}
		}
		return false;
	}
}
