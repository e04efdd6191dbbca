package lorviDex.meters2;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lorviDex.console5.ConsoleClient;
import lorviDex.io2.UdpChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.selection2.ScopeList;
import lorviDex.selection2.ScopeSelection;
import lorviDex.settings2.Settings;
import lorviDex.x32.X32Device;

/**
 * /meters blobs as the X32 session receives them: int32 LE count, then that many float32 LE
 * levels (1.0 = 0 dB). The count picks the layout.
 */
public class MeterBlobTest {
	private MixerBase model;
	private ConsoleClient client;
	private Settings settings;

	@Before
	public void connect() throws Exception {
		// The session as the connect and sync screens build it; the channel is never opened, so
		// nothing goes on the network.
		UdpChannel channel = new UdpChannel(10023);
		channel.setRemoteAddress(InetAddress.getLoopbackAddress());
		client = new ConsoleClient(channel);
		model = new X32Device().openByName("X32/M32", null, true);
		model.attachHost(client);
		settings = new Settings();
		settings.layoutConfig = new ScopeSelection(false, new ScopeList());
		model.load(settings);
		client.init(model, new lorviDex.session.Settings(true, false));
	}

	@After
	public void close() {
		model.unload(settings);
	}

	private void receive(float... levels) {
		ByteBuffer blob = ByteBuffer.allocate(4 + 4 * levels.length).order(ByteOrder.LITTLE_ENDIAN);
		blob.putInt(levels.length);
		for (float level : levels)
			blob.putFloat(level);
		ByteBuffer message = ByteBuffer.allocate(20 + blob.capacity());
		message.put("/meters/1".getBytes()).position(12).put(",b".getBytes()).position(16);
		message.putInt(blob.capacity()).put(blob.array());
		client.onReceive(message.array(), message.capacity(), InetAddress.getLoopbackAddress());
	}

	@Test
	public void seventyLevelsSetTheFirstSeventyChannels() {
		float[] levels = new float[70];
		levels[0] = 1f;
		levels[35] = 0.1f;
		levels[69] = 0.5f;
		receive(levels);
		assertEquals(0f, model.channels[0].mainBus.value, 1e-4f);
		assertEquals(-20f, model.channels[35].mainBus.value, 1e-4f);
		assertEquals(-6.0206f, model.channels[69].mainBus.value, 1e-3f);
		assertEquals(-90f, model.channels[70].mainBus.value, 0f);
	}

	@Test
	public void eightyTwoLevelsSkipTheReturnsAndFeedTheBusesAux() {
		float[] levels = new float[82];
		levels[39] = 1f;
		levels[40] = 0.1f;
		levels[55] = 1f;
		receive(levels);
		assertEquals(0f, model.channels[39].mainBus.value, 1e-4f);
		assertEquals(-90f, model.channels[40].mainBus.value, 0f);
		assertEquals(-20f, model.channels[48].auxBus.value, 1e-4f);
		assertEquals(0f, model.channels[63].auxBus.value, 1e-4f);
	}

	@Test
	public void fourLevelsFeedTheGroupsUntilAChannelIsSelected() {
		receive(1f, 0.1f, 0.01f, 0.5f);
		assertEquals(-40f, model.groups[2].value, 1e-4f);

		model.getEngine().getControlState().selectMeter(5);
		receive(1f, 0.1f, 0.01f, 0.5f);
		assertEquals(0f, model.channels[5].mainBus.value, 1e-4f);
		assertEquals(-20f, model.channels[5].gain.cache.value, 1e-4f);
		assertEquals(-40f, model.channels[5].pan.cache.value, 1e-4f);
		assertEquals(-6.0206f, model.channels[5].auxBus.value, 1e-3f);
		assertEquals(-40f, model.groups[2].value, 0f);
	}
}
