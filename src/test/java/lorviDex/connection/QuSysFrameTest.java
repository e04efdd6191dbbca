package lorviDex.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import lorviDex.message.Message;
import lorviDex.message.SysRawMessage;
import lorviDex.messages.ChannelNameMessage;
import lorviDex.messages.DspSettings;
import lorviDex.messages.MeterSubscribeMessage;
import lorviDex.parser.MessageSink;

/** Qu Sys frames (0x7F) as ConsoleConnection sends them and reads them back from its stream. */
public class QuSysFrameTest {
	static final class Sink implements MessageSink {
		final List<Message> messages = new ArrayList<>();

		@Override public void onRawSys(SysRawMessage message) {}
		@Override public void onMessage(Message message) { messages.add(message); }
		@Override public void onDsp(DspSettings dsp) {}
	}

	/** What ConsoleConnection.send writes to the console. */
	private static byte[] frame(ConsoleConnection connection, Message message) {
		message.accept(connection);
		return message.serialize().toBytes();
	}

	@Test
	public void framesEncodeAndParseBack() {
		ConsoleConnection connection = new ConsoleConnection();
		// the handshake: the console's answer names its UDP port
		MeterSubscribeMessage port = (MeterSubscribeMessage) connection.createMessage(1);
		port.interval = 51330;
		// a channel name as MixerBridge sends it for "#chName/2/7"
		ChannelNameMessage name = (ChannelNameMessage) connection.createMessage(5);
		name.channelType = 2;
		name.channelId = 7;
		name.name = "Kick";
		byte[] handshake = frame(connection, port);
		assertArrayEquals(new byte[] { 0x7F, 0, 2, 0, (byte) 0x82, (byte) 0xC8 }, handshake);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.writeBytes(handshake);
		stream.writeBytes(new byte[] { 0x55 }); // noise between frames is skipped
		stream.writeBytes(frame(connection, name));
		byte[] all = stream.toByteArray();

		Sink sink = new Sink();
		connection.onReceive(all, 9, null);
		assertEquals(51330, ((MeterSubscribeMessage) connection.replies.peek()).interval);
		connection.messageListener = sink;
		byte[] rest = java.util.Arrays.copyOfRange(all, 9, all.length);
		connection.onReceive(rest, rest.length, null);

		assertEquals(1, sink.messages.size());
		ChannelNameMessage read = (ChannelNameMessage) sink.messages.get(0);
		assertEquals(2, read.channelType);
		assertEquals(7, read.channelId);
		assertEquals("Kick", read.name);
	}
}
