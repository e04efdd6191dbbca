/*
 * Turns changed model values into packets for the GLD mixer: each value's name is split into
 * channel and parameter numbers, the destination is looked up in the connection's request manager
 * results, and the value is encoded into one reused Packet before sending. Values put with
 * handleNow are only collected in the channel list.
 */
package lorviDex.sync;

import lorviDex.buffer.PacketBuffer;
import lorviDex.codec.Item;
import lorviDex.connection.Connection;
import lorviDex.in.BaseHandler;
import lorviDex.observable.Value;
import lorviDex.packet.Packet;
import lorviDex.session4.RequestManager;
import lorviDex.tag.Tag;

import java.util.ArrayList;
import java.util.List;

/** Sends changed values to the GLD mixer. */
public final class ChannelHandler extends BaseHandler implements Tag {
	private final Connection link;
	private final RequestManager state;
	/**
	 * One packet is shared by every send; each send overwrites its payload and address fields.
	 */
	private final Packet packet = new Packet();

	protected final List channels = new ArrayList();

	public ChannelHandler(Connection connection) {
		link = connection;
		state = connection.requestManager;
	}

	public final List getChannels() {
		return channels;
	}

	@Override
	public final void put(Value channel, boolean handleNow) {
		if(handleNow) {
			channels.add(channel);
		}
		else {
			put(channel);
		}
	}

	/**
	 * Returns null for names missing from the inherited items map; otherwise lets the value handle
	 * the item first.
	 */
	final Value lookupChannel(Item item) {
		final Value wire = (Value) items.get(item.name);

		if(wire == null) {
			return null;
		}

		wire.onEvent(item, this);
		return wire;
	}

	/** Sends a changed value with the default encoding. */
	@Override
	public final void onPut(Value change) {
		sendPacket(change.getName(), change.getValue(), -1);
	}

	/** Sends a changed value; a width of 1 sends integers as a single byte. */
	@Override
	public final void putIndexed(Value change, int index) {
		sendPacket(change.getName(), change.getValue(), index);
	}

	/** The path is "channel/parameter". */
	private void sendPacket(String path, Object value, int wide) {
		// Non-numeric parts make Integer.parseInt throw NumberFormatException; names without a
		// slash are dropped.
		final String[] parts = path.split("/");

		if(parts.length < 2) {
			return;
		}

		final int channel = Integer.parseInt(parts[0]);
		final int label = Integer.parseInt(parts[1]);

		// Channels with no entry in the request manager results are dropped before encoding.
		final Integer dest = (Integer) state.results.get(channel);

		if(dest == null) {
			return;
		}

		if(!encodeValue(value, wide)) {
			return;
		}

		packet.source = channel;
		packet.destination = dest;
		packet.method = label;
		link.sendPacket(packet);
	}

	/** Encodes the value into the packet payload; returns false for unsupported types. */
	private boolean encodeValue(Object value, int wide) {
		if(value instanceof Float) {
			// Floats are truncated, so 3.7F becomes 3, and then sent as a 16-bit number like
			// integers of any width other than 1.
			value = (int) (float) value;
		}
		else if(value instanceof Boolean) {
			packet.payload = new byte[1];
			packet.payload[0] = (byte) ((boolean) value ? 1 : 0);
			return true;
		}
		else if(value instanceof Integer) {
			if(wide == 1) {
				// Keeps only the low eight bits: 300 becomes 44.
				packet.payload = new byte[]{(byte) (int) value};
				return true;
			}
		}
		else if(value instanceof String) {
			final String string = (String) value;
			final byte[] raw = string.getBytes();
			// The extra final byte stays zero, terminating the string.
			packet.payload = new byte[raw.length + 1];
			System.arraycopy(raw, 0, packet.payload, 0, raw.length);
			return true;
		}
		else if(value instanceof byte[]) {
			packet.payload = (byte[]) value;
			return true;
		}
		else {
			return false;
		}

		// Encoded as a 16-bit number.
		packet.payload = new byte[2];
		PacketBuffer.writeShort(packet.payload, 0, (int) value);
		return true;
	}

	@Override
	public final byte[] encode(Value change) {
		return new byte[0];
	}
}
