/*
 * Runs on the poll thread that MidiInputConnection starts, and loops for as long as owner.running
 * stays true. It bulk-reads the USB endpoint and keeps the bytes until there are whole 4-byte
 * event packets. It then hands each packet to the session's listener, using the low nibble of the
 * first byte to pick the call. Sysex data builds up in session.lookup until an end code delivers
 * it. Code 11 also updates session fields that later code-11 packets read back.
 */
package lorviDex.usbmidi;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import lorviDex.midi.Controller;

/**
 * Runnable used to poll messages from a usb midi device
 */
final class InputPollTask implements Runnable
{
	private final UsbDeviceConnection connection;
	private final UsbEndpoint endpoint;
	final MidiInputConnection owner;

	InputPollTask(MidiInputConnection owner, UsbDeviceConnection connection, UsbEndpoint endpoint)
	{
		this.owner = owner;
		this.connection = connection;
		this.endpoint = endpoint;
	}

	@Override
	public final void run()
	{
		final int packetSize = endpoint.getMaxPacketSize();

		byte[] tmp = new byte[packetSize];
		// Keeps received bytes until complete 4 byte packets are available
		byte[] pending = new byte[packetSize << 1];
		int totalLen = 0;

		while (owner.running)
		{
			int numBytesRead = connection.bulkTransfer(endpoint, tmp, tmp.length, 0);
			// A read of zero or an error result waits 150 ms and retries; an interrupt from close
			// ends the sleep early, so the loop checks running again.
			if (numBytesRead <= 0)
			{
				// Sleep a bit
				try
				{
					Thread.sleep(150);
				} catch (InterruptedException e)
				{
				}
				continue;
			}

			// Copy off transferred data
			System.arraycopy(tmp, 0, pending, totalLen, numBytesRead);
			totalLen += numBytesRead;

			if (totalLen >= 4)
			{
				// With totalLen 10, packageCount is 2, playableBytes is 8 and totalLen becomes 2,
				// the two bytes that do not yet form a packet.
				final int packageCount = totalLen / 4;
				final int playableBytes = packageCount << 2;
				// Bytes left over after the complete packets
				totalLen -= playableBytes;
				if ((totalLen) > 0)
				{
					// Move data to the start
					System.arraycopy(pending, playableBytes, pending, 0, (totalLen));
				} else
				{
					totalLen = 0;
				}

				// The session is read once for each batch of packets.
				Controller session = owner.session;

				for (int i = 0; i < playableBytes; i += 4)
				{
					// Short message format:
					// | CN | CIN | MIDI_0 | MIDI_1 | MIDI_2 |
					// where CN is a 4 bit cable number
					// and CIN is a 4 bit command

					int cable = (pending[i] & 0xF0) >> 4;

					// t is the 4-bit code that picks the case, and cable is the high nibble.
					int t = ((pending[i]) & 0xF);
					int b = pending[i + 1] & 0xff;
					int n = pending[i + 2] & 0xff;
					int v = pending[i + 3] & 0xff;
					switch (t)
					{
					case 0:
						session.listener.receiveParamEvent(cable, b, n, v);
						break;
					case 1:
						session.listener.sendParamEvent(cable, b, n, v);
						break;
					case 2:
						// Codes 2 and 3 pass two or three data bytes straight on as a sysex call.
						session.listener.sendSysex(cable, new byte[] { (byte) b, (byte) n });
						break;
					case 3:
						session.listener.sendSysex(cable, new byte[] { (byte) b, (byte) n, (byte) v });
						break;
					case 4:
						// Sysex start or continue
						session.lookup.write(b);
						session.lookup.write(n);
						session.lookup.write(v);
						break;
					case 5:
						// Sysex end with 1 byte
						session.lookup.write(b);
						// Codes 5, 6 and 7 add one, two or three final bytes, deliver the whole
						// buffer, then reset it for the next message.
						session.listener.receiveSysex(cable, session.lookup.toByteArray());
						session.lookup.reset();
						break;
					case 6:
						// Sysex end with 2 bytes
						session.lookup.write(b);
						session.lookup.write(n);
						session.listener.receiveSysex(cable, session.lookup.toByteArray());
						session.lookup.reset();
						break;
					case 7:
						// Sysex end with 3 bytes
						session.lookup.write(b);
						session.lookup.write(n);
						session.lookup.write(v);
						session.listener.receiveSysex(cable, session.lookup.toByteArray());
						session.lookup.reset();
						break;
					case 8:
						// b & 0xf keeps only the low nibble of the status byte.
						session.listener.sendTimedParamEvent(cable, b & 0xf, n, v);
						break;
					case 9:
						// A value of 0 is handled like command 8
						if (v == 0)
						{
							session.listener.sendTimedParamEvent(cable, b & 0xf, n, v);
						} else
						{
							session.listener.sendControlChange(cable, b & 0xf, n, v);
						}
						break;
					case 10:
						session.listener.sendProgramChange(cable, b & 0xf, n, v);
						break;
					case 11:
						// Control change, also tracks the selected RPN / NRPN parameter
						session.listener.sendPitchBend(cable, b & 0xf, n, v);
						switch (n)
						{
						case 6:
							// The stored index is sent at once with -1 as the last argument; code
							// 38 later sends it again with a value.
							session.index = (v & 0x7F);
							if (session.minimum == 1)
							{
								// The value combines two 7-bit fields: velocity 5 and maximum 2
								// give 5 | (2 << 7) = 261.
								session.listener.sendExtendedEvent(
										cable,
										b,
										((0x7F & session.velocity) | ((session.maximum & 0x7F) << 7)),
										session.index, -1);
							} else if (session.minimum == 2)
							{
								session.listener.receiveExtendedEvent(
										cable,
										b,
										((session.expression & 0x7F) | ((0x7F & session.pressure) << 7)),
										session.index, -1);
							}
							break;
						case 100:
							session.velocity = (v & 0x7F);
							// When both values are 0x7F, minimum is 0, and codes 6 and 38 then
							// send nothing.
							if (session.maximum == 0x7F && session.velocity == 0x7F)
							{
								session.minimum = 0;
							} else
							{
								session.minimum = 1;
							}
							break;
						case 101:
							session.maximum = (v & 0x7F);
							if (session.maximum == 0x7F && session.velocity == 0x7F)
							{
								session.minimum = 0;
							} else
							{
								session.minimum = 1;
							}
							break;
						// Codes 98 and 99 set minimum to 2, which selects the receiveExtendedEvent
						// path.
						case 98:
							session.expression = (v & 0x7F);
							session.minimum = 2;
							break;
						case 99:
							session.pressure = (v & 0x7F);
							session.minimum = 2;
							break;
						case 38:
							if (session.minimum == 1)
							{
								session.listener.sendExtendedEvent(
										cable,
										b,
										((0x7F & session.velocity) | ((session.maximum & 0x7F) << 7)),
										session.index, (v & 0x7F));
							} else if (session.minimum == 2)
							{
								session.listener.receiveExtendedEvent(
										cable,
										b,
										((session.expression & 0x7F) | ((0x7F & session.pressure) << 7)),
										session.index, (v & 0x7F));
							}
							break;
						}

						break;
					case 12:
						session.listener.sendChannelEvent(cable, b & 0xf, n);
						break;
					case 13:
						session.listener.receiveChannelEvent(cable, b & 0xf, n);
						break;
					case 14:
						// Two 7 bit values combined to one 14 bit value
						session.listener.sendTimedEvent(cable, b & 0xf, n | (v << 7));
						break;
					case 15:
						session.listener.receiveShortEvent(cable, b);
						break;
					default:
						break;
					}
				}
			}
		}
	}
}
