package lorviDex.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search broadcasts to the Wi-Fi network Android reports, else to an interface's. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

	@Test
	public void searchTargetIsTheWifiNetworksBroadcastAddress() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// without a Wi-Fi address the interfaces decide
		assertEquals(NetworkUtils.findLocalAddress(), NetworkUtils.findLocalAddress(context));
		DhcpInfo wifi = new DhcpInfo();
		// 192.168.1.23/24, first octet in the lowest byte as Android gives it
		wifi.ipAddress = 23 << 24 | 1 << 16 | 168 << 8 | 192;
		wifi.netmask = 255 << 16 | 255 << 8 | 255;
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(wifi);
		assertEquals("192.168.1.255", NetworkUtils.findLocalAddress(context).getHostAddress());
	}
}
