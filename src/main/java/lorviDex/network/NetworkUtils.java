package lorviDex.network;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;

/**
 * Finds the address of the local network that discovery datagrams are broadcast to.
 */
final public class NetworkUtils {

	/**
	 * The broadcast address of the first interface that is up and not a loopback, or the limited
	 * broadcast address 255.255.255.255 when no such interface has one.
	 */
	public static InetAddress findLocalAddress() {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!nif.isUp() || nif.isLoopback()) continue;
				for (InterfaceAddress address : nif.getInterfaceAddresses()) {
					if (address.getBroadcast() != null) return address.getBroadcast();
				}
			}
		} catch (SocketException ignored) {
		}
		try {
			return InetAddress.getByName("255.255.255.255");
		} catch (UnknownHostException e) {
			return null;
		}
	}
}
