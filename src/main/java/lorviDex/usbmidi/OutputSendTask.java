package lorviDex.usbmidi;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import java.nio.ByteBuffer;
import java.util.Queue;

/**
 * Drains the owner's queue and writes each packet to the endpoint in chunks of at most the max
 * packet size.
 */
final class OutputSendTask implements Runnable
{
	private final UsbDeviceConnection connection;
	private final UsbEndpoint endpoint;
	private final UsbRequest request;
	final MidiOutputConnection owner;

	OutputSendTask(MidiOutputConnection owner, UsbDeviceConnection connection, UsbEndpoint endpoint)
	{
		this.owner = owner;

		this.endpoint = endpoint;
		this.connection = connection;
		this.request = new UsbRequest();
		// The request belongs to this task and is closed when run ends.
		this.request.initialize(connection, endpoint);
	}

	@Override
	public final void run()
	{
		final int maxSize = endpoint.getMaxPacketSize();
		// The close method sets the "running" flag to false.
		running: while (owner.running)
		{

			synchronized (owner.pendingPackets)
			{
				// The lock is held while sending, so send() blocks until the whole queue is
				// written.
				for (byte[] packet : (Queue<byte[]>) owner.pendingPackets)
				{
					int offset = 0;
					int totalLen = packet.length;

					int numBytesToSend;
					ByteBuffer buffer;

					do
					{
						// E.g. 150 bytes with a max of 64 go out as 64, 64 and 22.
						numBytesToSend = Math.min(totalLen - offset, maxSize);

						// Create lightweight buffer that wraps the data stored in [packet]
						buffer = ByteBuffer.wrap(packet, offset, numBytesToSend);

						// Tries to send a packet.
						// If either the queue or the waiting for the device fail, close connection
						int tries = 0, mMaxTries = 10;
						// Queue and wait failures share one counter. More than 10 stops the
						// connection.
						boolean canContinue = false;
						send: do
						{
							// Try to append data to the request queue
							if (!request.queue(buffer, numBytesToSend))
							{
								tries++;
								// failed to queue buffer, try again
								if (tries > mMaxTries)
								{
									owner.running = false;
									break;
								}
							} else
							{
								do
								{
									// Try to wait for device to accept
									UsbRequest r = connection.requestWait();
									// requestWait returns whichever request finished. Any other
									// result counts as a failure.
									if (request.equals(r))
									{
										// wait was ok, return
										canContinue = true;
										break send;
									}
									tries++;
								} while (tries <= mMaxTries); // also failed to wait
								owner.running = false;
								break;
							}
						} while (true);

						if (!canContinue)
						{
							// The device failed to respond, most likely it was
							// removed or the stream is broken.
							// As then further communication is most likely
							// impossible, terminate the connection
							break running;
						}

						// No error occurred, send next message
						offset += numBytesToSend;

					} while (offset < packet.length);
				}
				// Skipped when a send fails, since break running leaves the loop first.
				owner.pendingPackets.clear();
			}
			// Idle.
			// All packets have already been sent.
			try
			{
				// send() interrupts this sleep. Otherwise the queue is checked once per second.
				Thread.sleep(1000);
			} catch (InterruptedException ignored)
			{
			}
		}
		// Free resources
		request.close();
	}
}
