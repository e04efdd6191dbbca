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

import com.badlogic.gdx.scenes.scene2d.Actor;

import lorviDex.toggle.ButtonBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ComponentAdapter;
import lorviDex.ui.Container;
import start.AppRunner;

/**
 * With no console: the connect screen asks 127.0.0.1:10023 for /info again and again, gets
 * no reply, never goes on to the sync, and leaving it brings the launcher back and ends the asking.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectNoReplyTest {

	@Test
	public void connectWithNoReplyLeavesTheAppOnTheLauncher() throws Exception {
		// Port 10023 takes the app's datagrams and answers none.
		DatagramSocket silent = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 10023));
		List<String> heard = new CopyOnWriteArrayList<>();
		new Thread(() -> {
			byte[] buffer = new byte[512];
			while (!silent.isClosed()) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				try {
					silent.receive(packet);
					heard.add(new String(buffer, 0, packet.getLength(), StandardCharsets.US_ASCII).split("\0")[0]);
				} catch (Exception closed) {
				}
			}
		}).start();
		AppRunner app = new AppRunner(0).prepare().launch(false, null);
		try {
			app.frames(2);
			tap(app, find(app, "I agree"));
			tap(app, ((MixingStation) app.engine().currentActivity).connectionPanel.connectButton);

			assertTrue(app.runUntil(() -> app.engine().currentActivity.activityId == 4 && !heard.isEmpty(), 3000));
			app.runUntil(() -> app.engine().currentActivity.activityId != 4, 5000);
			assertEquals(4, app.engine().currentActivity.activityId);
			assertTrue(heard.toString(), heard.size() >= 2 && heard.stream().allMatch("/info"::equals));

			app.back();
			assertEquals(1, app.engine().currentActivity.activityId);
			int asked = heard.size();
			app.runUntil(() -> false, 2500);
			assertEquals(asked, heard.size());
		} finally {
			app.stop();
			silent.close();
		}
	}

	private static void tap(AppRunner app, BaseWidget widget) {
		app.tap(widget.x + widget.width / 2, widget.y + widget.height / 2);
	}

	private static BaseWidget find(AppRunner app, String text) {
		for (Actor root : app.engine().world.mixer.root.getChildren()) {
			BaseWidget found = find(((ComponentAdapter) root).widget, text);
			if (found != null) return found;
		}
		throw new AssertionError("not shown: " + text);
	}

	private static BaseWidget find(BaseWidget widget, String text) {
		if (widget instanceof ButtonBase && text.equals(((ButtonBase) widget).getLabel().getText())) return widget;
		if (widget instanceof Container) for (BaseWidget child : ((Container) widget).children) {
			BaseWidget found = find(child, text);
			if (found != null) return found;
		}
		return null;
	}
}
