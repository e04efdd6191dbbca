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
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN, not part of the app: a small X32-family console on UDP (127.0.0.1:10023 by default)
 * for tests and the start, so that connect, sync and the parameter jobs run with no real console.
 * <ul>
 * <li>{@code /info} is answered with {@code ,ssss "V2.07" "osc-server" "X32" "3.11"} (a firmware
 * the app supports);</li>
 * <li>every value set ({@code ,i ,f ,s}) is kept, and a query (address only) is answered with the
 * kept value, or with its default: its node field's (see below), else one of the type the app
 * makes for that address (float, string, else int; booleans travel as int);</li>
 * <li>{@code /node ,s "X"} is answered with {@code node ,s "/X <fields>\n"}: the node's fields
 * (see {@link #NODES}) from the values kept under it, defaults where nothing was set;
 * {@code /showdump} with the node lines of the show's cues, scenes and snippets kept, then the
 * show's own;</li>
 * <li>{@code /copy}, {@code /save}, {@code /load}, {@code /delete} and {@code /add} (several
 * arguments: a kind such as "channel", "libch", "scene" or "cue", a slot, ...) are carried out on
 * the kept values, each value changed is sent to the clients, and the command is answered with
 * {@code ,i 1};</li>
 * <li>the raw {@code /xremote} keep-alive marks the sender as a remote client for 10 s: it is
 * answered with {@code /status} and gets the values other clients set;</li>
 * <li>{@code /meters ,s "/meters/N" ...} subscribes the sender to meter N for 10 s (the app renews
 * it every 3 s); while subscribed it gets {@code /meters/N ,b} blobs (int32 LE count, then that
 * many float32 LE levels, or for the RTA 100 int16 LE dB*256 values) every 100 ms, each meter
 * with the count of the X32's layout. {@code /meters/0} ends the sender's meters;</li>
 * <li>it also hears {@code /info} broadcast to its network (127.255.255.255 for 127.0.0.1), so a
 * search finds it; every answer comes from 127.0.0.1.</li>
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
	/** The fields a compressor's node starts with; the key source and the mix follow. */
	private static final String DYN = "on:on mode:COMP|EXP det:PEAK|RMS env:LIN|LOG=1 thr:-80~0"
			+ " ratio:1.1|1.3|1.5|2.0|2.5|3.0|4.0|5.0|7.0|10|20|100 knee:*5 mgain:-15~15"
			+ " attack:0~120=0.2 hold:0.02^2000=0.2 release:5^4000=0.2 pos:PRE|POST";

	/**
	 * The node kinds answered, one rule each: the node's path (a regex) and its fields in the order
	 * the app's parser for that node reads them. A field is name:form or name:form=default; its value
	 * is kept under node/name, so a value set by its own address and one read through its node are
	 * the same. Forms (the kept value is the app's: 0..1 positions for levels and ranges): on ON/OFF,
	 * lvl fader level in dB (-oo at 0), pan -100..100, str "text", int, bin binary digits, @XX XX
	 * and the number counted from 1, a~b linear range, a^b logarithmic range, *n a whole number of
	 * 0..n, hz frequency (632.5 or 2k50), A|B|C the index named by the list. _ is a field the app
	 * reads past (0). The default # is the number the app gives the node's strip.
	 */
	static final String[][] NODES = {
		{"/(ch|auxin|fxrtn|bus)/\\d\\d/mix", "on:on=1 fader:lvl st:on=1 pan:pan=0.5 mono:on mlevel:lvl"},
		{"/main/st/mix", "on:on=1 fader:lvl pan:pan=0.5"},
		{"/(mtx/\\d\\d|main/m)/mix|/dca/\\d", "on:on=1 fader:lvl"},
		{".*/mix/\\d[13579]", "on:on=1 level:lvl pan:pan=0.5 type:IN/LC|<-EQ|EQ->|PRE|POST|GRP"},
		{".*/mix/\\d[02468]", "on:on=1 level:lvl"},
		{"/(ch|auxin|fxrtn|bus|mtx|dca)/\\d+/config|/main/(st|m)/config", "name:str color:int=7 insrc:@IN=#"},
		{"/ch/\\d\\d/gate", "on:on mode:EXP2|EXP3|EXP4|GATE|DUCK=3 thr:-60~0 range:3~60=1 attack:0~120=0.2"
				+ " hold:0.02^2000=0.2 release:5^4000=0.2 keysrc:int"},
		{".*/(gate|dyn)/filter", "on:on type:LC6|LC12|HC6|HC12|1.0|2.0|3.0|5.0|10.0 f:hz"},
		{"/(ch|bus)/\\d\\d/dyn", DYN + " keysrc:int mix:*100=1 auto:on"},
		{"/(mtx/\\d\\d|main/st|main/m)/dyn", DYN + " mix:*100=1 auto:on"},
		{"/ch/\\d\\d/automix", "group:OFF|X|Y weight:-12~12=0.5"},
		{"/config/talk", "enable:on=1 source:INT|EXT=1"},
		{"/config/talk/[AB]", "level:lvl dim:on latch:on=1 destmap:bin"},
		{"/config/solo", "level:lvl source:OFF|LR|LRPFL|LRAFL|AUX|USB|Bus1|Bus2|Bus3|Bus4|Bus5|Bus6|Bus12|Bus34|Bus56=4"
				+ " sourcetrim:-18~18 chmode:PFL|AFL busmode:PFL|AFL=1 dimatt:-40~0 dim:on mono:on mute:on dimpfl:on"},
		{"/config/tape", "gainL:-6~24=0.2 gainR:-6~24=0.2 autoplay:on"},
		{"/-stat/tape", "state:STOP|PPAUSE|PLAY|RPAUSE|REC|FF|REW file:str etime:int rtime:int"},
		{"/-stat/usb", "path:str count:int"},
		{"/-stat/usb/\\d{3}", "type:FILE|DIR name:str"},
		{"/-urec", "_ markermax:int sessionlen:int sessionpos:int markerpos:int _ _ tracks:int sessionspan:int"
				+ " sessionoffs:int sd1state:NONE|READY|PROTECT|FULL|ERROR sd2state:NONE|READY|PROTECT|FULL|ERROR"
				+ " sd1info:str sd2info:str errormessage:str"},
		{"/outputs/(main|aux|p16|rec)/\\d\\d", "src:int pos:IN/LC|IN/LC+M|<-EQ|<-EQ+M|EQ->|EQ->+M|PRE|PRE+M|POST invert:on"},
		{"/-libs/ch/\\d{3}", "_ name:str _ flags:bin"},
		{"/-libs/r/\\d{3}", "_ name:str"},
		{"/-libs/fx/\\d{3}", "_ name:str _ type:bin"},
		{"/-show/showfile/show", "name:str"},
		{"/-show/showfile/scene/\\d{3}", "name:str notes:str safes:bin"},
		{"/-show/showfile/cue/\\d{3}", "numb:int name:str skip:int scene:int=-1 bit:int=-1"},
		{"/-show/showfile/snippet/\\d{3}", "name:str eventtyp:int channels:int auxbuses:int maingrps:int"},
	};

	private static final Pattern[] NODE_PATHS = new Pattern[NODES.length];
	static {
		for (int i = 0; i < NODES.length; i++) NODE_PATHS[i] = Pattern.compile(NODES[i][0]);
	}

	/** The parts of a strip a channel copy or a preset load takes, by bit of the command's mask. */
	private static final String[] SECTIONS = {"/preamp/", "/config/", "/gate/", "/dyn/", "/eq/", "/mix/\\d\\d/"};
	private static final Pattern SHOW_ENTRY = Pattern.compile("/-show/showfile/(cue|scene|snippet)/\\d{3}(?=/)");
	/** The broadcast address of the loopback network, where a search from this machine arrives. */
	private static final String BROADCAST = "127.255.255.255";

	private DatagramSocket socket;
	private DatagramSocket broadcast;
	private Thread receiver;
	private Thread broadcastReceiver;
	private Thread meterThread;
	/** The RTA band (0-99) that a steady tone holds above the sweep, as feedback shows; -1 for none. */
	public volatile int toneBand = -1;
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
		broadcast = new DatagramSocket(new InetSocketAddress(BROADCAST, socket.getLocalPort()));
		running = true;
		receiver = new Thread(this, "ConsoleStandIn");
		receiver.setDaemon(true);
		receiver.start();
		broadcastReceiver = new Thread(() -> receive(broadcast), "ConsoleStandIn-broadcast");
		broadcastReceiver.setDaemon(true);
		broadcastReceiver.start();
		meterThread = new Thread(this::sendMeters, "ConsoleStandIn-meters");
		meterThread.setDaemon(true);
		meterThread.start();
	}

	/** Returns once the port is free again: the socket is released when its receiver has left. */
	public synchronized void stop() {
		running = false;
		if (socket != null) {
			socket.close();
			broadcast.close();
		}
		if (meterThread != null) {
			meterThread.interrupt();
		}
		if (receiver != null) {
			try {
				receiver.join(2000);
				broadcastReceiver.join(2000);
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
		receive(socket);
	}

	/** Handles what arrives on the socket until it is closed; answers go out from 127.0.0.1. */
	private void receive(DatagramSocket in) {
		byte[] buffer = new byte[2048];
		while (running) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				in.receive(packet);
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
					send(encode("node", nodeLine(node.startsWith("/") ? node : "/" + node)), from);
				}
				return;
			case "/showdump":
				Set<String> entries = new TreeSet<>();
				for (String key : values.keySet()) {
					Matcher entry = SHOW_ENTRY.matcher(key);
					if (entry.lookingAt()) entries.add(entry.group());
				}
				for (String entry : entries) send(encode("node", nodeLine(entry)), from);
				send(encode("node", nodeLine("/-show/showfile/show")), from);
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
		} else {
			command(address, args, from);
		}
	}

	/** The node kind (index into NODES) of a path, or -1. */
	private static int nodeKind(String path) {
		for (int i = 0; i < NODES.length; i++) if (NODE_PATHS[i].matcher(path).matches()) return i;
		return -1;
	}

	/** The node's line: its path and each field's kept value (or default) in the console's text. */
	String nodeLine(String node) {
		int kind = nodeKind(node);
		if (kind < 0) return node + " ";
		StringBuilder line = new StringBuilder(node);
		for (String field : NODES[kind][1].split(" ")) {
			String[] spec = field.split("[:=]");
			line.append(' ').append(spec.length == 1 ? "0"
					: text(spec[1], values.getOrDefault(node + "/" + spec[0], initial(field, node))));
		}
		return line.append('\n').toString();
	}

	/** A field's default under the node: its =default, else 0, 0.0 or "" by its form. */
	private static Object initial(String field, String node) {
		String form = field.split("[:=]")[1];
		String value = field.contains("=") ? field.substring(field.indexOf('=') + 1) : form.equals("str") ? "" : "0";
		if (value.equals("#")) return channelIndex(node);
		if (form.equals("str")) return value;
		boolean whole = form.matches("on|int|bin|@.*|.*\\|.*");
		return whole ? (Object) Integer.parseInt(value) : (Object) Float.parseFloat(value);
	}

	/** A kept value in the text of its field's form. */
	static String text(String form, Object kept) {
		if (form.equals("str")) return "\"" + kept + "\"";
		float v = ((Number) kept).floatValue();
		int whole = Math.round(v);
		switch (form) {
			case "on": return whole != 0 ? "ON" : "OFF";
			case "int": return Integer.toString(whole);
			case "bin": return Integer.toBinaryString(whole);
			case "pan": return number(v * 200 - 100);
			case "lvl": return v <= 0 ? "-oo" : number(v < 1 / 16f ? v * 480 - 90 : v < 0.25f ? (v - 1 / 16f) * 160 - 60
					: v < 0.5f ? (v - 0.25f) * 80 - 30 : (v - 0.5f) * 40 - 10);
			case "hz":
				float hz = (float) Math.min(20000, Math.max(20, 20 * Math.pow(1000, v)));
				int tens = Math.round(hz / 10);
				return hz < 1000 ? String.format(java.util.Locale.ROOT, "%.1f", hz) : tens / 100 + "k" + two(tens % 100);
			default: break;
		}
		if (form.contains("|")) {
			String[] names = form.split("\\|");
			return names[Math.max(0, Math.min(whole, names.length - 1))];
		}
		if (form.startsWith("@")) return form.substring(1) + two(whole + 1);
		if (form.startsWith("*")) return Integer.toString(Math.round(v * Float.parseFloat(form.substring(1))));
		String[] ends = form.split("[~^]");
		float low = Float.parseFloat(ends[0]), high = Float.parseFloat(ends[1]);
		return number(form.contains("^") ? (float) (low * Math.pow(high / low, v)) : low + v * (high - low));
	}

	private static String number(float value) {
		return Float.toString(value);
	}

	private static String two(int number) {
		return (number < 10 ? "0" : "") + number;
	}

	private static String three(int number) {
		return (number < 100 ? "0" : "") + two(number);
	}

	/** The path of the strip the app numbers i: ch 0-31, auxin, fxrtn, bus, mtx, main st 70, m 71, dca. */
	static String channelPath(int i) {
		return i < 32 ? "/ch/" + two(i + 1) : i < 40 ? "/auxin/" + two(i - 31) : i < 48 ? "/fxrtn/" + two(i - 39)
				: i < 64 ? "/bus/" + two(i - 47) : i < 70 ? "/mtx/" + two(i - 63) : i == 70 ? "/main/st"
				: i == 71 ? "/main/m" : "/dca/" + (i - 71);
	}

	/** The number the app gives the strip a path belongs to, or -1. */
	static int channelIndex(String path) {
		for (int i = 0; i < 80; i++) if ((path + "/").startsWith(channelPath(i) + "/")) return i;
		return -1;
	}

	/** The path of slot i of a command's kind (copy, save, load, delete, add). */
	private static String slotPath(String kind, int i) {
		switch (kind) {
			case "channel": return channelPath(i);
			case "libch": return "/-libs/ch/" + three(i + 1);
			case "libfx": return "/-libs/fx/" + three(i + 1);
			default: return "/-show/showfile/" + kind + "/" + three(i);
		}
	}

	/**
	 * Carries out a command on the kept values, as the console does: /copy ,sii(i) kind from to
	 * [sections], /save ,sis. kind slot name (channel, rack or notes), /load ,sii(i) kind slot
	 * (channel or rack) [sections], /delete ,si kind slot, /add ,sis cue number name.
	 */
	private void command(String address, List<Object> args, SocketAddress from) {
		String kind = args.get(0).toString();
		int slot = ((Number) args.get(1)).intValue();
		String path = slotPath(kind, slot);
		Predicate<String> notName = sub -> !sub.equals("/name");
		switch (address) {
			case "/copy":
				copy(path, slotPath(kind, ((Number) args.get(2)).intValue()),
						args.size() > 3 ? sections(((Number) args.get(3)).intValue()) : sub -> true, from);
				break;
			case "/save":
				if (kind.startsWith("lib")) copy(source(kind, args.get(3)), path, notName, from);
				else if (kind.equals("scene")) set(path + "/notes", args.get(3), from);
				set(path + "/name", args.get(2), from);
				break;
			case "/load":
				copy(path, source(kind, args.get(2)), args.size() > 3 ? sections(((Number) args.get(3)).intValue()) : notName, from);
				break;
			case "/delete":
				// cues stay in order with no gap; other slots are emptied
				for (int i = slot; kind.equals("cue") && i < 499; i++) copy(slotPath(kind, i + 1), slotPath(kind, i), sub -> true, from);
				copy(null, kind.equals("cue") ? slotPath(kind, 499) : path, sub -> true, from);
				break;
			case "/add":
				// a cue goes before the first later or empty one, the rest move up a slot
				int at = 0;
				while (at < 499 && cueNumber(at) != 0 && cueNumber(at) <= slot) at++;
				for (int i = 498; i >= at; i--) if (cueNumber(i) != 0) copy(slotPath(kind, i), slotPath(kind, i + 1), sub -> true, from);
				copy(null, slotPath(kind, at), sub -> true, from);
				set(slotPath(kind, at) + "/numb", slot, from);
				set(slotPath(kind, at) + "/name", args.get(2), from);
				break;
			default:
				return;
		}
		send(encode(address, 1), from);
	}

	private int cueNumber(int slot) {
		return ((Number) values.getOrDefault(slotPath("cue", slot) + "/numb", 0)).intValue();
	}

	/** What a preset is saved from and loaded into: a channel for libch, an FX rack for libfx. */
	private static String source(String kind, Object index) {
		return kind.equals("libch") ? channelPath(((Number) index).intValue()) : "/fx/" + (((Number) index).intValue() + 1);
	}

	/** The sub-addresses of a strip that the sections of a mask cover (bit 0 preamp ... bit 5 sends). */
	private static Predicate<String> sections(int mask) {
		return sub -> {
			for (int bit = 0; bit < SECTIONS.length; bit++) if ((mask >> bit & 1) != 0 && sub.matches(SECTIONS[bit] + ".*")) return true;
			return false;
		};
	}

	/**
	 * Makes the values under {@code to} those under {@code from} (none when from is null) for the
	 * sub-addresses taken, and sends each to the clients.
	 */
	private void copy(String from, String to, Predicate<String> take, SocketAddress client) {
		Set<String> subs = new TreeSet<>();
		for (String key : values.keySet()) {
			for (String root : new String[] {from, to}) {
				if (root != null && key.startsWith(root + "/") && take.test(key.substring(root.length()))) subs.add(key.substring(root.length()));
			}
		}
		for (String sub : subs) {
			Object value = from == null ? null : values.get(from + sub);
			if (value != null) {
				set(to + sub, value, client);
			} else {
				values.remove(to + sub);
				tell(to + sub, defaultValue(to + sub), client);
			}
		}
	}

	/** Keeps a value and sends it to the client and the other remote clients. */
	private void set(String address, Object value, SocketAddress client) {
		values.put(address, value);
		tell(address, value, client);
	}

	private void tell(String address, Object value, SocketAddress client) {
		byte[] message = encode(address, value);
		send(message, client);
		forward(message, client);
	}

	/**
	 * The default of an address nothing has set: its node field's default, else 0.0 for floats, ""
	 * for strings, else 0.
	 */
	static Object defaultValue(String address) {
		int slash = address.lastIndexOf('/');
		int kind = slash > 0 ? nodeKind(address.substring(0, slash)) : -1;
		for (String field : kind < 0 ? new String[0] : NODES[kind][1].split(" ")) {
			if (field.startsWith(address.substring(slash + 1) + ":")) return initial(field, address.substring(0, slash));
		}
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
						send(encode(meter.getKey(), meterBlob(meter.getKey(), now - start, toneBand)), client.getKey());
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

	/**
	 * int32 LE count, then count float32 LE linear levels (1.0 = 0 dB) that rise and fall; the RTA
	 * (count 50) holds 100 int16 LE band levels in dB*256 instead, toneBand's held at -10 dB.
	 */
	static byte[] meterBlob(String meter, long time, int toneBand) {
		int count = meterCount(meter);
		ByteBuffer blob = ByteBuffer.allocate(4 + 4 * count).order(ByteOrder.LITTLE_ENDIAN);
		blob.putInt(count);
		for (int i = 0; i < count; i++) {
			if (count == 50) {
				for (int band = 2 * i; band <= 2 * i + 1; band++)
					blob.putShort((short) (256 * (band == toneBand ? -10 : -40 + 20 * Math.sin(time / 500.0 + band / 20.0))));
			} else {
				blob.putFloat((float) (0.25 + 0.2 * Math.sin(time / 500.0 + i)));
			}
		}
		return blob.array();
	}

	/**
	 * How many values a meter packet holds (the X32's layouts); the app tells the packets apart by
	 * this count: 96 channel levels with gate and dynamics reduction, 82 I/O, 50 the RTA ...
	 */
	static int meterCount(String meter) {
		switch (meter) {
			case "/meters/1": return 96;
			case "/meters/2": return 49;
			case "/meters/3": return 22;
			case "/meters/4": return 82;
			case "/meters/5": return 27;
			case "/meters/6": return 4;
			case "/meters/9": return 32;
			case "/meters/11": return 5;
			case "/meters/12": return 4;
			case "/meters/14": return 80;
			case "/meters/15": return 50;
			case "/meters/16": return 48;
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
