package lorviDex.handshake;

import lorviDex.buffer.PacketBuffer;
import lorviDex.packet.Packet;
import lorviDex.request.Request;

/**
 * The console's system object, looked up while the connection shakes hands. Its packets carry the
 * banner the version is read from and the channel counts the mixer model is sized by.
 * <p>
 * The handshake runs one step per reply: beginHandshake looks the object up by name,
 * continueHandshake asks it for its banner, and the connection then subscribes to it
 * (RequestManager.sendDefault, method 4099), which answers with the counts.
 */
public final class HandshakeRequest extends Request {
	/** Ids from 100 up are the app's own object numbers; the sync requests start at 101. */
	private static final int ID = 100;
	/** Packet method that asks an object for its banner text. */
	private static final int BANNER_METHOD = 4097;
	/** Packet method of the counts, the one sendDefault subscribes to. */
	private static final int COUNTS_METHOD = 4099;

	public String banner = "";
	public int inputs;
	public int aes50Inputs;
	public int cardInputs;
	public int usbInputs;
	public int mixes;
	public int stereoMixes;
	public int auxes;
	public int fxReturns;
	/** 1: selection only, 2: masters and selection, 3: masters, selection and active. */
	public int mode;

	public HandshakeRequest() {
		super(ID, "System Manager");
	}

	/** Looks the object up by name; the reply pair sets value. */
	public final void beginHandshake() {
		manager.sendRequest(this);
	}

	/** Asks the object found in the first step for its banner. */
	public final void continueHandshake() {
		final Packet packet = new Packet();
		packet.connectionId = 1;
		packet.destination = value;
		packet.source = id;
		packet.method = BANNER_METHOD;
		manager.connection.sendPacket(packet);
	}

	/**
	 * The banner comes as NUL-terminated text; the counts as nine 16-bit words in the order of the
	 * fields. Lookup replies (method 2) go to the manager and are skipped here.
	 */
	@Override
	public final void onPacket(Packet packet) {
		if (packet.payload == null) return;

		if (packet.method == BANNER_METHOD) {
			int end = 0;
			while (end < packet.payload.length && packet.payload[end] != 0) end++;
			banner = new String(packet.payload, 0, end);
		} else if (packet.method == COUNTS_METHOD && packet.payload.length >= 18) {
			final PacketBuffer data = new PacketBuffer(packet.payload);
			inputs = data.readInt();
			aes50Inputs = data.readInt();
			cardInputs = data.readInt();
			usbInputs = data.readInt();
			mixes = data.readInt();
			stereoMixes = data.readInt();
			auxes = data.readInt();
			fxReturns = data.readInt();
			mode = data.readInt();
		}
	}
}
