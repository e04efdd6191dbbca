package lorviDex.usbmidi;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import lorviDex.midi.Endpoint;
import lorviDex.midi.MidiPort;

import java.io.UnsupportedEncodingException;

/**
 * Abstract usb midi connection class.
 */
public abstract class UsbMidiConnection implements MidiPort
{
	protected final UsbDeviceConnection connection;
	protected final UsbDevice device;
	protected final UsbInterface usbInterface;
	protected final UsbEndpoint endpoint;
	/**
	 * Volatile because the worker thread reads it while other threads set it.
	 */
	volatile boolean running = false;

	/**
	 * Creates a new connection
	 */
	public UsbMidiConnection(Endpoint port, UsbDevice device, UsbDeviceConnection connection, UsbInterface intf,
			UsbEndpoint ep)
	{
		this.device = device;
		this.connection = connection;
		this.usbInterface = intf;
		this.endpoint = ep;

		// With a null connection nothing is claimed and the port names stay unchanged.
		if (this.connection != null)
		{
			// Passing true forces the claim even if a kernel driver holds the interface.
			connection.claimInterface(usbInterface, true);

			// Extract names from device
			byte[] rawDescriptor = connection.getRawDescriptors();
			// Bytes 14, 15 and 16 of the USB device descriptor hold the string indexes of
			// manufacturer, product and serial number.
			final String manufacturerDes = readStringDescriptor(connection, rawDescriptor[14]);
			port.outputName = (manufacturerDes == null) ? "Unknown" : manufacturerDes;

			final String productDes = readStringDescriptor(connection, rawDescriptor[15]);
			port.inputName = (productDes == null) ? "Unknown" : productDes;

			final String serialDes = readStringDescriptor(connection, rawDescriptor[16]);
			final String friendlyName = (serialDes == null) ? "Unknown" : serialDes;
			// Replace non printable characters
			port.key = escapeNonPrintable(friendlyName);
		}
	}

	protected abstract void startWorker();

	/**
	 * Sets the connection active
	 */
	@Override
	public final void setActive(boolean active)
	{
		// Acts only on a state change. Repeated calls with the same value do nothing.
		if (active && !running)
		{
			startWorker();
		} else if (!active && running)
		{
			close();
		}
	}

	/**
	 * The interface is released before the connection is closed.
	 */
	final void closeConnection()
	{
		// Clean up
		connection.releaseInterface(usbInterface);
		connection.close();
	}

	/**
	 * Escapes a string to only include "viewable" characters.
	 */
	private static String escapeNonPrintable(String str)
	{
		// 0x20 to 0x7E is the printable ASCII range
		final char from = 0x20, to = 0x7e;

		int len = str.length();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++)
		{
			char c = str.charAt(i);
			// Each character outside the range becomes its decimal code, e.g. 'é' (233) becomes
			// "233" and a tab becomes "9".
			if (c < from || c > to)
			{
				// Unicode
				sb.append((int) c);
			} else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Reads a string descriptor from the device connection
	 * 
	 * @param connection
	 *            The {@link UsbDeviceConnection}
	 * @param stringDesc
	 *            The string descriptor index
	 * @return The descriptor string
	 */
	private static String readStringDescriptor(UsbDeviceConnection connection, int stringDesc)
	{
		// 255 bytes is the most a string descriptor can hold, and the request waits up to 1000 ms.
		// The value field puts the type in the high byte, e.g. index 2 gives 0x0302.
		final int bufferSize = 0xff;
		byte[] buff = new byte[bufferSize];
		// 6 = GET_DESCRIPTOR request, 0x3 = USB_DT_STRING
		int len = connection.controlTransfer(UsbConstants.USB_DIR_IN | UsbConstants.USB_TYPE_STANDARD,
				6, (0x3 << 8) | stringDesc, 0, buff, bufferSize, 1000);
		String str = null;
		// Zero or a negative length means the request failed or returned nothing, and null is
		// returned.
		if (len > 0)
		{
			try
			{
				// Skip first two bytes, they are only descriptor info
				str = new String(buff, 2, len - 2, "UTF-16LE");
			} catch (UnsupportedEncodingException e)
			{
			}
		}
		return str;
	}
}
