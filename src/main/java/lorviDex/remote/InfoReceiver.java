/*
 * Listens on an InfoSocket for packets named "/info" and builds a NetworkEntry from each one,
 * holding the reported address text, the device name and the sender address. Depending on
 * poller.datagramMode, it hands the entry to onMessage or opens a RemoteSession connection for it.
 */
package lorviDex.remote;

import lorviDex.module.NetworkEntry;
import lorviDex.transport2.Connection;
import lorviDex.codec.Codec;
import lorviDex.codec.Item;

import java.net.InetAddress;

public final class InfoReceiver extends Connection {

	private final Codec parser = new Codec();
	private final Item packet = new Item();

	public InfoReceiver() {
		super(new InfoSocket(), Codec.encodeName("/info"));
	}

	@Override
	public final void onReceive(byte[] packet, int count, final InetAddress address) {
		if (packet == null) return;

		// The parser and the packet field are reused on every call, so each parse overwrites the
		// previous result.
		parser.parse(packet, this.packet);
		if (this.packet.name == null || this.packet.values == null) return;
		if (!this.packet.name.equals("/info")) return;

		final String ipAddress = this.packet.values[2].toString();
		final String deviceName = this.packet.values[3].toString();
		final NetworkEntry info =
		 new NetworkEntry(ipAddress, deviceName, address, null);

		if (poller.datagramMode) {
			onMessage(info);
		} else {
			info.peer = new RemoteSession(connection);
			openConnection(info);
		}
	}

	@Override
	public final void onClosed() {}

}
