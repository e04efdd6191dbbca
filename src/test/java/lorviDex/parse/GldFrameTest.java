package lorviDex.parse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import lorviDex.packet.Packet;
import lorviDex.packet.RawPacket;
import lorviDex.packet.SettingsPacket;

/** GLD frames as the connection sends them (encode) and reads them from its stream (PacketParser). */
public class GldFrameTest {
	/** Each frame the parser reports, copied (the parser reuses its instances). */
	static final class Frames implements PacketListener {
		final List<int[]> headers = new ArrayList<>();
		final List<byte[]> payloads = new ArrayList<>();

		@Override public void onPacket(Packet p) {
			headers.add(new int[] { p.connectionId, p.destination, p.source, p.method, p.length });
			payloads.add(p.payload.clone());
		}

		@Override public void onRawPacket(RawPacket raw) {
			headers.add(new int[] { -1, raw.length });
			payloads.add(raw.payload.clone());
		}
	}

	@Test
	public void framesEncodeAndParseBackAcrossStreamPieces() {
		// the hello of Connection.connect: 01 03 and the app's UDP port
		RawPacket hello = new RawPacket();
		hello.payload = new byte[] { 1, 3, (byte) 0xC3, 0x50 };
		// a name request as RequestManager.sendRequest builds it
		Packet request = new Packet();
		request.connectionId = 1;
		request.destination = 0;
		request.source = 7;
		request.method = 4;
		request.payload = "Input Mixer\0".getBytes();
		// RequestManager.sendRequest(channel, destination, ...) for the keep-alive settings
		SettingsPacket settings = new SettingsPacket();
		settings.source = 2;
		settings.destination = 501;
		settings.endValue = 2;
		settings.stepValue = 4099;
		settings.holdValue = 4099;
		settings.reverse = true;

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		byte[] raw = hello.encode().toByteArray();
		byte[] frame = request.encode().toByteArray();
		assertEquals(8, raw.length);
		assertEquals((byte) 0xE0, raw[0]);
		assertEquals((byte) 0xE7, raw[7]);
		assertEquals(request.payload.length + 12, frame.length);
		assertEquals((byte) 0xF0, frame[0]);
		assertEquals((byte) 0xF7, frame[frame.length - 1]);
		stream.writeBytes(raw);
		stream.writeBytes(frame);
		stream.writeBytes(settings.encode().toByteArray());
		byte[] all = stream.toByteArray();

		// TCP hands the stream on in pieces that split the frames anywhere
		PacketParser parser = new PacketParser();
		Frames frames = new Frames();
		parser.listener = frames;
		for (int at = 0; at < all.length; at += 5) {
			byte[] piece = Arrays.copyOfRange(all, at, Math.min(all.length, at + 5));
			parser.feed(piece, 0, piece.length);
		}

		assertEquals(3, frames.headers.size());
		assertArrayEquals(new int[] { -1, 4 }, frames.headers.get(0));
		assertArrayEquals(hello.payload, frames.payloads.get(0));
		assertArrayEquals(new int[] { 1, 0, 7, 4, 12 }, frames.headers.get(1));
		assertArrayEquals(request.payload, frames.payloads.get(1));
		assertArrayEquals(new int[] { 0, 501, 2, 6, 10 }, frames.headers.get(2));
		assertArrayEquals(new byte[] { 0, 0, 0, 2, 0x10, 0x03, 0x10, 0x03, 0, (byte) 0xFF }, frames.payloads.get(2));
	}
}
