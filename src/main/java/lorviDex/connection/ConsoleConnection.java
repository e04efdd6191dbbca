package lorviDex.connection;

import lorviDex.control.Connector;
import lorviDex.events.SessionEvents;
import lorviDex.io2.PacketListener;
import lorviDex.io2.TcpChannel;
import lorviDex.io2.UdpChannel;
import lorviDex.message.Message;
import lorviDex.message.Packet;
import lorviDex.message.SysRawMessage;
import lorviDex.messages.BaseMessageFactory;
import lorviDex.messages.DspSettings;
import lorviDex.messages.MeterSubscribeMessage;
import lorviDex.parser.MessageSink;
import lorviDex.parser.ReplySink;
import lorviDex.parser.SysMessageParser;
import lorviDex.timing.Ticker;
import lorviDex.timing.WatchdogTimer;

import java.net.InetAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Connection to a Qu console: Sys frames (0x7F, type, 16-bit little-endian length, payload) over
 * TCP, meters over UDP. The handshake is the app's UDP port (a type-0 message) answered by the
 * console's; start then asks for the model and firmware. Frames from both sockets go through one
 * parser to the message listener.
 */
public final class ConsoleConnection extends BaseMessageFactory implements PacketListener, ReplySink, Ticker {
	/** TCP port of the console's control connection. */
	private static final int TCP_PORT = 51326;
	/** The console's UDP port until its handshake reply names the real one. */
	private static final int UDP_PORT = 51320;
	/** A console that sends nothing (meters included) for this long has timed out. */
	private static final int HEARTBEAT_TIMEOUT = 10000;
	/** Message key of the model and firmware request. */
	private static final int FIRMWARE_REQUEST = 3;

	public final TcpChannel tcpSocket = new TcpChannel(TCP_PORT);
	public final UdpChannel udpSocket = new UdpChannel(UDP_PORT);
	/** Takes the console's handshake reply; connect waits on it. */
	public final BlockingQueue replies = new ArrayBlockingQueue(3);
	public boolean closed = true;
	/** Read by BaseMixer: a remote session also gets the USB player and recorder. Nothing sets it yet. */
	public boolean remote;
	/** Counts the messages sent since the handshake. */
	public int sequence;
	/** Told whether the connect goes through. */
	public Connector connectionListener;
	/** Told when the session ends. */
	public SessionEvents listener;
	/** Gets every message after the handshake. */
	public MessageSink messageListener;

	private final SysMessageParser parser = new SysMessageParser(this);
	private final WatchdogTimer heartbeat = new WatchdogTimer(HEARTBEAT_TIMEOUT);

	public ConsoleConnection() {
		parser.setListener(this);
		tcpSocket.setListener(this);
		udpSocket.setListener(this);
		heartbeat.callback = this;
	}

	public final void send(Packet packet) {
		packet.accept(this);
		tcpSocket.write(packet.serialize().toBytes());
		sequence++;
	}

	/** Starts the heartbeat watch and asks the console for its model and firmware. */
	public final void start() {
		if (!heartbeat.running) {
			heartbeat.kicked = true;
			heartbeat.start();
		}
		send(createMessage(FIRMWARE_REQUEST));
	}

	public final void close() {
		closed = true;
		replies.offer(new Object());
		heartbeat.stop();
		tcpSocket.disconnect();
		udpSocket.close();
	}

	@Override
	public final void onReceive(byte[] data, int length, InetAddress source) {
		heartbeat.kicked = true;
		parser.feed(data, 0, length);
	}

	@Override
	public final void onClosed() {
		heartbeat.stop();
		if (closed) return;
		closed = true;
		if (connectionListener != null) connectionListener.onConnectionLost();
		if (listener != null) listener.onConnectionLost();
	}

	@Override
	public final void tick() {
		if (!closed && listener != null) listener.onHeartbeatTimeout();
	}

	/** The console's answer to the app's UDP port names its own; every other message goes on. */
	@Override
	public final void onMessage(Message message) {
		if (message instanceof MeterSubscribeMessage && replies.isEmpty() && messageListener == null) {
			udpSocket.setPort(((MeterSubscribeMessage) message).interval);
			replies.offer(message);
			if (connectionListener != null) connectionListener.onConnected();
			return;
		}
		if (messageListener != null) messageListener.onMessage(message);
	}

	@Override
	public final void onRawSys(SysRawMessage message) {
		if (messageListener != null) messageListener.onRawSys(message);
	}

	@Override
	public final void onDsp(DspSettings dsp) {
		if (messageListener != null) messageListener.onDsp(dsp);
	}

	/** Only the DSP stream parser signals the end of a sequence; the Sys parser used here never does. */
	@Override
	public final void finish() {
	}
}
