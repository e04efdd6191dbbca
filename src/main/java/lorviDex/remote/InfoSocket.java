/*
 * A UdpChannel preset with 10024, which InfoReceiver uses as its socket.
 */
package lorviDex.remote;

import lorviDex.io2.UdpChannel;

public final class InfoSocket extends UdpChannel {

	public InfoSocket() {
		super(10024);
	}

}
