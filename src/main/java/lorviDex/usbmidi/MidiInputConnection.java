/*
 * Input side of a USB MIDI port. The constructor creates the session that InputPollTask reads and
 * updates. startWorker sets running and starts a single poll thread. close clears running,
 * interrupts the thread and releases the USB interface. send does nothing here.
 */
package lorviDex.usbmidi;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import lorviDex.midi.DefaultController;
import lorviDex.midi.Forwarder;

/**
 * Used to receive incoming midi messages from a usb device.
 */
public final class MidiInputConnection extends UsbMidiConnection
{
	/**
	 * Shared with the poll thread, which keeps sysex bytes and code-11 state in it across reads.
	 */
	final DefaultController session;
	private Thread pollThread;

	public MidiInputConnection(Forwarder listener, UsbDevice device, UsbDeviceConnection connection,
			UsbInterface usbInterface, UsbEndpoint endpoint)
	{
		super(listener, device, connection, usbInterface, endpoint);
		this.session = new DefaultController(listener);
	}

	@Override
	protected final void startWorker()
	{
		running = true;
		// If the thread already exists, only running is set.
		if (pollThread == null)
		{
			pollThread = new Thread(new InputPollTask(this, connection, endpoint));
			pollThread.setName("Data Poll Thread [" + device.toString() + "]");
			pollThread.start();
		}
	}

	@Override
	public final void close()
	{
		// running is cleared before the interrupt so the woken thread leaves its loop.
		running = false;
		// Force the thread to stop
		if (pollThread != null)
		{
			pollThread.interrupt();
			// Dropping the reference lets a later startWorker create a new thread.
			pollThread = null;
		}
		closeConnection();
	}

	@Override
	public final void send(byte[] data)
	{
		// Ignore event, this is an input only connection
	}
}
