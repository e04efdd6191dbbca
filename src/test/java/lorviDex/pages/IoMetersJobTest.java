package lorviDex.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import lorviDex.console5.ConsoleClient;
import lorviDex.knob.ItemStrip;
import lorviDex.sends.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

/**
 * The I/O meter page (Meters on home) shows the console's input and output levels, as the
 * meter blob of 82 levels carries them (40 inputs, then 16 outputs).
 */
@RunWith(RobolectricTestRunner.class)
public class IoMetersJobTest {

	@Test
	public void outputStripsMoveWithTheConsolesOutputLevels() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			app.tap(app.find("Connect"));
			assertTrue(app.runUntil(() -> app.engine().currentActivity.activityId == 6, 60000));
			app.frames(3);
			app.tap(app.find("Meters"));
			assertEquals(101, app.engine().currentActivity.activityId);
			// The stand-in's own blobs stop; the levels come from the blob built here.
			app.console.stop();
			app.frames(2);
			float[] levels = new float[82];
			levels[0] = 0.5f;
			levels[40] = 1f;
			levels[55] = 0.1f;
			receive(app, levels);
			app.frames(2);
			ItemStrip[] strips = Screens.all(app, ChannelGridPanel.class).get(0).channelStrips;
			Field shown = ItemStrip.class.getDeclaredField("currentValue");
			shown.setAccessible(true);
			assertEquals(-6.02f, (Float) shown.get(strips[0]), 0.01f);
			assertEquals(0f, (Float) shown.get(strips[32]), 0.01f);
			assertEquals(-20f, (Float) shown.get(strips[47]), 0.01f);
		} finally {
			app.stop();
		}
	}

	/** A /meters blob as the console sends it: int32 LE count, then float32 LE levels. */
	private static void receive(AppRunner app, float[] levels) {
		ByteBuffer blob = ByteBuffer.allocate(4 + 4 * levels.length).order(ByteOrder.LITTLE_ENDIAN);
		blob.putInt(levels.length);
		for (float level : levels) blob.putFloat(level);
		ByteBuffer message = ByteBuffer.allocate(20 + blob.capacity());
		message.put("/meters/4".getBytes()).position(12).put(",b".getBytes()).position(16);
		message.putInt(blob.capacity()).put(blob.array());
		ConsoleClient client = (ConsoleClient) app.engine().getService().mixer.getHost();
		client.onReceive(message.array(), message.capacity(), InetAddress.getLoopbackAddress());
	}
}
