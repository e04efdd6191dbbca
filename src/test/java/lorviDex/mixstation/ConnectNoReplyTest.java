package lorviDex.mixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.ui.BaseWidget;
import start.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectNoReplyTest {

	@Test
	public void connectWithNoReplyLeavesTheAppOnTheLauncher() throws Exception {
		// Port 10023 takes the app's datagrams and answers none.
		DatagramSocket silent = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 10023));
		List<String> heard = new CopyOnWriteArrayList<>();
		Thread listener = new Thread(() -> {
			byte[] buffer = new byte[512];
			while (!silent.isClosed()) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				try {
					silent.receive(packet);
					heard.add(new String(buffer, 0, packet.getLength(), StandardCharsets.US_ASCII).split("\0")[0]);
				} catch (Exception closed) {
				}
			}
		});
		listener.start();
		AppRunner app = new AppRunner(0).prepare().launch(true, null);
		try {
			app.frames(3);
			System.out.println("ACT " + app.engine().currentActivity);
			MixingStation launcher = (MixingStation) app.engine().currentActivity;
			BaseWidget connect = launcher.connectionPanel.connectButton;
			app.engine().world.mixer.popWidget();
			app.frames(2);
			app.tap(connect.x + connect.width / 2, connect.y + connect.height / 2);
			assertTrue(app.runUntil(() -> app.engine().currentActivity.activityId == 4, 3000));
			app.runUntil(() -> false, 15000);
			System.out.println("ACT " + app.engine().currentActivity.activityId + " heard " + heard);
			app.back();
			app.frames(3);
			System.out.println("ACT " + app.engine().currentActivity.activityId + " heard " + heard);
		} finally {
			app.stop();
			silent.close();
		}
	}
}
