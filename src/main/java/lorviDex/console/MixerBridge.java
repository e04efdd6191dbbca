/*
 * Turns local value writes into outgoing console packets and hands incoming items to registered
 * values, passing every message-factory and DSP call straight to the owning ConsoleConnection.
 * onPut reads the value's name as a slash-separated path. Names starting with "#chName" become a
 * channel-name message. Other names fill fields of the DspSettings object taken from the
 * connection at construction, and that object is then sent. Because the same DspSettings instance
 * is kept and changed in place, each send reuses it.
 */
package lorviDex.console;

import lorviDex.connection.ConsoleConnection;
import lorviDex.tag.Tag;
import lorviDex.in.BaseHandler;
import lorviDex.messages.ChannelNameMessage;
import lorviDex.messages.DspSettings;
import lorviDex.observable.Value;
import lorviDex.codec.Item;
import lorviDex.message.Message;
import lorviDex.message.MessageFactory;
import lorviDex.message.Packet;

public final class MixerBridge extends BaseHandler implements MessageFactory, Tag {
	public final ConsoleConnection connection;
	private final DspSettings state;

	public MixerBridge(final ConsoleConnection parent) {
		this.connection = parent;
		this.state = parent.getDsp();
	}

	/**
	 * Looks the item's name up in the inherited items map and returns false when no value is
	 * registered, so the caller can tell that the item went unhandled.
	 */
	final boolean dispatchPacket(final Item item) {
		final Value value = (Value) items.get(item.name);
		if (value == null) return false;
		value.onEvent(item, this);
		return true;
	}

	@Override
	public final void onPut(final Value value) {
		final String cmd = value.getName();
		if ('#' == cmd.charAt(0)) {
			final String[] bits = cmd.split("/");
			if ("#chName".equals(bits[0])) {
				// For "#chName/2/7", type is 2 and channelId is 7, and the value's content becomes
				// the name.
				final byte type = Byte.valueOf(bits[1]).byteValue();
				final int channelId = Integer.valueOf(bits[2]).intValue();
				final ChannelNameMessage nameMsg = (ChannelNameMessage) this.connection.createMessage(5);
				nameMsg.channelType = type;
				nameMsg.name = (String) value.getValue();
				nameMsg.channelId = channelId;
				this.connection.send((Packet) nameMsg);
				return;
			}
		}
		// plain names are "type/slot/param[/subParam[/value]]"
		final String[] bits = cmd.split("/");
		// Names with fewer than three parts are dropped without sending.
		if (bits.length < 3) return;
		// A part that is not numeric, or is out of byte range, throws NumberFormatException here.
		this.state.slotB = Byte.parseByte(bits[0]);
		this.state.slotC = Byte.parseByte(bits[1]);
		this.state.levelA = Integer.parseInt(bits[2]);
		// A five-part name carries every field in its path, so the value's own content is ignored:
		// "1/3/10/2/5" gives slotB 1, slotC 3, levelA 10, levelB 2 and delay 5.
		if (bits.length == 5) {
			this.state.levelB = Integer.parseInt(bits[3]);
			this.state.delay = Integer.parseInt(bits[4]);
			this.connection.send((Packet) this.state);
			return;
		}
		// With three parts, levelB is reset to 0 so it does not keep the value from the previous
		// send.
		if (bits.length == 4) this.state.levelB = Integer.parseInt(bits[3]);
		else this.state.levelB = 0;
		final Object val = value.getValue();
		// Floats are truncated toward zero and booleans become 1 or 0. Any other type returns
		// without sending, although the slot and level fields have already been overwritten.
		if (val instanceof Float) this.state.delay = (int) ((Float) val).floatValue();
		else if (val instanceof Boolean) this.state.delay = (((Boolean) val).booleanValue() ? 1 : 0);
		else if (val instanceof Integer) this.state.delay = ((Integer) val).intValue();
		else return;
		this.connection.send((Packet) this.state);
	}

	@Override
	public final byte[] encode(final Value value) {
		// Always returns an empty array.
		return new byte[0];
	}

	@Override
	public final DspSettings getDsp() {
		return connection.getDsp();
	}

	@Override
	public final Message createSubMessage(final int msgType, final int version) {
		return connection.createSubMessage(msgType, version);
	}
	
	@Override
	public final Message createMessage(final int packetId) {
		return connection.createMessage(packetId);
	}
	
	@Override
	public final DspSettings swapDsp(final DspSettings msg) {
		return connection.swapDsp(msg);
	}

	@Override
	public final byte lookupType(final int rawType) {
		return connection.lookupType(rawType);
	}

	@Override
	public final Message resolve(final Message message) {
		return connection.resolve(message);
	}
}
