/*
 * send appends byte arrays to pendingPackets under that queue's lock, then interrupts the send
 * thread to cut short its idle sleep. OutputSendTask drains the queue while holding the same lock,
 * splits each array into chunks no larger than the endpoint's max packet size, and then clears the
 * queue. close clears running, interrupts the thread and closes the connection.
 */
package lorviDex.usbmidi;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import lorviDex.midi.Endpoint;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Used to send midi messages to a usb device
 */
public final class MidiOutputConnection extends UsbMidiConnection
{
	/**
	 * Raw queue shared with OutputSendTask; both sides synchronize on it.
	 */
	final Queue pendingPackets = new LinkedList();
	private Thread sendThread;

	public MidiOutputConnection(Endpoint port, UsbDevice device, UsbDeviceConnection connection, UsbInterface intf,
			UsbEndpoint ep)
	{
		super(port, device, connection, intf, ep);
	}

	@Override
	protected final void startWorker()
	{
		running = true;
		if (sendThread == null)
		{
			sendThread = new Thread(new OutputSendTask(this, connection, endpoint));
			sendThread.setName("Data Send Thread [" + device.toString() + "]");
			sendThread.start();
		}
	}

	@Override
	public final void close()
	{
		running = false;
		// Force the thread to stop
		if (sendThread != null)
		{
			sendThread.interrupt();
			sendThread = null;
		}
		closeConnection();
	}

	@Override
	public final void send(byte[] data)
	{
		synchronized (pendingPackets)
		{
			pendingPackets.add(data);
		}
		// Interrupt the thread
		Thread thread = sendThread;
		// The field is copied into a local first, so a close on another thread cannot null it
		// between the check and the interrupt.
		if (thread != null)
		{
			thread.interrupt();
		}
	}
}
