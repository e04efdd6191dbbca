package stubs.console;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN, not part of the app: a small X32-family console on UDP (127.0.0.1:10023 by default)
 * for tests and the start, so that connect, sync and the parameter jobs run with no real console.
 * <ul>
 * <li>{@code /info} is answered with {@code ,ssss "V2.07" "osc-server" "X32" "3.11"} (a firmware
 * the app supports);</li>
 * <li>every value set ({@code ,i ,f ,s}) is kept, and a query (address only) is answered with the
 * kept value, or with a default of the type the app makes for that address (float, string, else
 * int; booleans travel as int);</li>
 * <li>{@code /node ,s "X"} is answered with {@code node ,s "/X "}, {@code /showdump} with the show
 * file node;</li>
 * <li>the raw {@code /xremote} keep-alive marks the sender as a remote client for 10 s: it is
 * answered with {@code /status} and gets the values other clients set;</li>
 * <li>{@code /meters ,s "/meters/N" ...} subscribes the sender to meter N for 10 s (the app renews
 * it every 3 s); while subscribed it gets {@code /meters/N ,b} blobs (int32 LE count, then that
 * many float32 LE levels) every 100 ms. {@code /meters/0} ends the sender's meters.</li>
 * </ul>
 * Run: {@code java stubs.console.ConsoleStandIn [port]} (default 10023), or start()/stop() from a test.
 */
public final class ConsoleStandIn implements Runnable {
	public static final int DEFAULT_PORT = 10023;
	/** Remote clients and meter subscriptions lapse this long after their last renewal. */
	static final long LEASE_MS = 10000;
	static final int METER_INTERVAL_MS = 100;

	private static final Set<String> FLOATS = new HashSet<>(Arrays.asList("attack", "dimatt", "f",
			"fader", "gain", "gainL", "gainR", "hold", "hpf", "knee", "level", "mgain", "mix", "mlevel",
			"pan", "range", "release", "rtntrim", "sourcetrim", "thr", "trim", "weight"));
	private static final Set<String> STRINGS = new HashSet<>(Arrays.asList("errormessage", "file",
			"key", "name", "notes", "path", "scope", "sd1info", "sd2info", "ssid", "title"));

	private final int port;
	private final Map<String, Object> values = new ConcurrentHashMap<>();
	/** The address of every message received, in order. */
	public final List<String> received = java.util.Collections.synchronizedList(new ArrayList<>());
	private final Map<SocketAddress, Long> remotes = new ConcurrentHashMap<>();
	private final Map<SocketAddress, Map<String, Long>> meters = new ConcurrentHashMap<>();
	private DatagramSocket socket;
	private Thread receiver;
	private Thread meterThread;
	private volatile boolean running;

	public ConsoleStandIn(int port) {
		this.port = port;
	}

	public static void main(String[] args) throws Exception {
		ConsoleStandIn console = new ConsoleStandIn(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		console.start();
		System.out.println("Console stand-in (X32, firmware 3.11) on 127.0.0.1:" + console.getPort());
		console.receiver.join();
	}

	/** Binds 127.0.0.1:port and starts answering; port 0 takes a free port. */
	public synchronized void start() throws SocketException {
		if (running) {
			return;
		}
		socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		running = true;
		receiver = new Thread(this, "ConsoleStandIn");
		receiver.setDaemon(true);
		receiver.start();
		meterThread = new Thread(this::sendMeters, "ConsoleStandIn-meters");
		meterThread.setDaemon(true);
		meterThread.start();
	}

	/** Returns once the port is free again: the socket is released when its receiver has left. */
	public synchronized void stop() {
		running = false;
		if (socket != null) {
			socket.close();
		}
		if (meterThread != null) {
			meterThread.interrupt();
		}
		if (receiver != null) {
			try {
				receiver.join(2000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public int getPort() {
		return socket != null ? socket.getLocalPort() : port;
	}

	/** The kept value of an address (Integer, Float or String), or null if none was set. */
	public Object get(String address) {
		return values.get(address);
	}

	public void set(String address, Object value) {
		values.put(address, value);
	}

	@Override
	public void run() {
		byte[] buffer = new byte[2048];
		while (running) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
			} catch (IOException e) {
				break;
			}
			try {
				handle(Arrays.copyOf(packet.getData(), packet.getLength()), packet.getSocketAddress());
			} catch (RuntimeException e) {
				System.err.println("Console stand-in: bad message dropped: " + e);
			}
		}
	}

	private void handle(byte[] data, SocketAddress from) {
		String text = new String(data, StandardCharsets.ISO_8859_1);
		// The app sends /xremote as 8 raw bytes, with no terminator and no type tags.
		if (text.startsWith("/xremote")) {
			remotes.put(from, System.currentTimeMillis());
			send(encode("/status", "active", "127.0.0.1", "osc-server"), from);
			return;
		}
		ByteBuffer in = ByteBuffer.wrap(data);
		String address = readString(in);
		received.add(address);
		String tags = in.hasRemaining() ? readString(in) : ",";
		List<Object> args = new ArrayList<>();
		for (int i = 1; i < tags.length(); i++) {
			switch (tags.charAt(i)) {
				case 'i': args.add(in.getInt()); break;
				case 'f': args.add(in.getFloat()); break;
				case 's': args.add(readString(in)); break;
				case 'b': in.position(in.position() + pad(in.getInt())); break;
				default: break;
			}
		}
		switch (address) {
			case "/info":
				send(encode("/info", "V2.07", "osc-server", "X32", "3.11"), from);
				return;
			case "/status":
				send(encode("/status", "active", "127.0.0.1", "osc-server"), from);
				return;
			case "/node":
				if (!args.isEmpty()) {
					String node = args.get(0).toString();
					send(encode("node", (node.startsWith("/") ? node : "/" + node) + " "), from);
				}
				return;
			case "/showdump":
				send(encode("node", "/-show/showfile/show \"" + values.getOrDefault("/-show/showfile/show/name", "Show") + "\" "), from);
				return;
			case "/meters":
				if (!args.isEmpty()) {
					subscribeMeters(from, args.get(0).toString());
				}
				return;
			default:
				break;
		}
		if (args.isEmpty()) {
			send(encode(address, values.getOrDefault(address, defaultValue(address))), from);
		} else if (args.size() == 1) {
			values.put(address, args.get(0));
			forward(data, from);
		}
		// Commands with several arguments (/copy, /save, /delete, /load ...) are taken and dropped.
	}

	/** The default of an address nothing has set: 0.0 for floats, "" for strings, else 0. */
	static Object defaultValue(String address) {
		String[] parts = address.split("/");
		String last = parts[parts.length - 1];
		if (FLOATS.contains(last) || parts.length > 1 && parts[parts.length - 2].equals("par")) {
			return 0f;
		}
		if (STRINGS.contains(last) || address.startsWith("/config/userctrl/")) {
			return "";
		}
		return 0;
	}

	private void subscribeMeters(SocketAddress from, String meter) {
		if (meter.equals("/meters/0")) {
			meters.remove(from);
			return;
		}
		meters.computeIfAbsent(from, k -> new ConcurrentHashMap<>()).put(meter, System.currentTimeMillis());
	}

	/** Passes a set on to the other remote clients whose /xremote is still current. */
	private void forward(byte[] message, SocketAddress from) {
		long now = System.currentTimeMillis();
		for (Map.Entry<SocketAddress, Long> remote : remotes.entrySet()) {
			if (now - remote.getValue() > LEASE_MS) {
				remotes.remove(remote.getKey());
			} else if (!remote.getKey().equals(from)) {
				send(message, remote.getKey());
			}
		}
	}

	private void sendMeters() {
		long start = System.currentTimeMillis();
		while (running) {
			long now = System.currentTimeMillis();
			for (Map.Entry<SocketAddress, Map<String, Long>> client : meters.entrySet()) {
				for (Map.Entry<String, Long> meter : client.getValue().entrySet()) {
					if (now - meter.getValue() > LEASE_MS) {
						client.getValue().remove(meter.getKey());
					} else {
						send(encode(meter.getKey(), meterBlob(meter.getKey(), now - start)), client.getKey());
					}
				}
			}
			try {
				Thread.sleep(METER_INTERVAL_MS);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** int32 LE count, then count float32 LE linear levels (1.0 = 0 dB) that rise and fall. */
	static byte[] meterBlob(String meter, long time) {
		int count = meterCount(meter);
		ByteBuffer blob = ByteBuffer.allocate(4 + 4 * count).order(ByteOrder.LITTLE_ENDIAN);
		blob.putInt(count);
		for (int i = 0; i < count; i++) {
			blob.putFloat((float) (0.25 + 0.2 * Math.sin(time / 500.0 + i)));
		}
		return blob.array();
	}

	/** How many levels a meter packet holds; the app tells the packets apart by this count. */
	static int meterCount(String meter) {
		switch (meter) {
			case "/meters/2": return 49;
			case "/meters/3": return 22;
			case "/meters/5": return 27;
			case "/meters/6": return 4;
			default: return 70;
		}
	}

	private void send(byte[] message, SocketAddress to) {
		try {
			socket.send(new DatagramPacket(message, message.length, to));
		} catch (IOException e) {
			// the client is gone; nothing to do for a datagram
		}
	}

	/** An OSC message with the given arguments (Integer, Float, String or byte[] blob). */
	static byte[] encode(String address, Object... args) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeString(out, address);
		StringBuilder tags = new StringBuilder(",");
		for (Object arg : args) {
			tags.append(arg instanceof Integer ? 'i' : arg instanceof Float ? 'f' : arg instanceof byte[] ? 'b' : 's');
		}
		writeString(out, tags.toString());
		for (Object arg : args) {
			if (arg instanceof Integer) {
				out.writeBytes(ByteBuffer.allocate(4).putInt((Integer) arg).array());
			} else if (arg instanceof Float) {
				out.writeBytes(ByteBuffer.allocate(4).putFloat((Float) arg).array());
			} else if (arg instanceof byte[]) {
				byte[] blob = (byte[]) arg;
				out.writeBytes(ByteBuffer.allocate(4).putInt(blob.length).array());
				out.writeBytes(Arrays.copyOf(blob, pad(blob.length)));
			} else {
				writeString(out, arg.toString());
			}
		}
		return out.toByteArray();
	}

	private static void writeString(ByteArrayOutputStream out, String s) {
		byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
		out.writeBytes(Arrays.copyOf(bytes, pad(bytes.length + 1)));
	}

	private static String readString(ByteBuffer in) {
		int start = in.position();
		int end = start;
		while (end < in.limit() && in.get(end) != 0) {
			end++;
		}
		String s = new String(in.array(), start, end - start, StandardCharsets.ISO_8859_1);
		in.position(Math.min(in.limit(), start + pad(end - start + 1)));
		return s;
	}

	private static int pad(int length) {
		return (length + 3) & ~3;
	}
}
