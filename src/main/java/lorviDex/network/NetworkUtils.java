package lorviDex.network;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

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
	 * The broadcast address of the Wi-Fi network as Android reports it (its DHCP address and mask),
	 * or, while Wi-Fi has no address, the one found below.
	 */
	public static InetAddress findLocalAddress(Context context) {
		DhcpInfo dhcp = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
		if (dhcp == null || dhcp.ipAddress == 0) return findLocalAddress();
		// DhcpInfo holds the first octet in the lowest byte
		int broadcast = dhcp.ipAddress & dhcp.netmask | ~dhcp.netmask;
		try {
			return InetAddress.getByAddress(new byte[] {(byte) broadcast, (byte) (broadcast >> 8), (byte) (broadcast >> 16), (byte) (broadcast >> 24)});
		} catch (UnknownHostException e) {
			return findLocalAddress();
		}
	}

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
