package lorviDex.console5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.Item;
import lorviDex.module.NetworkEntry;
import lorviDex.selection2.ScopeList;
import lorviDex.selection2.ScopeSelection;
import lorviDex.session.Settings;
import lorviDex.showdata.ShowFile;
import lorviDex.transport2.ListenerSupport;
import lorviDex.transport2.MessageListener;
import lorviDex.x32.X32Device;
import stubs.console.ConsoleStandIn;

/**
 * Connect and sync as ConsoleConnectScreen and ConsoleSyncScreen join them, against the console
 * stand-in on the app's fixed port 10023 (run under flock /tmp/cs/port10023.lock).
 */
public class ConsoleSessionTest {
	private final ConsoleStandIn console = new ConsoleStandIn(ConsoleStandIn.DEFAULT_PORT);
	private MixerBase mixer;
	/** The sync's last progress report, in percent. */
	private volatile int progress;

	@After
	public void stop() {
		if (mixer != null) mixer.getHost().stop();
		console.stop();
	}

	/** /info to the console; the reply's firmware picks the model, whose host is the client found. */
	private MixerBase connect() throws Exception {
		console.start();
		X32Device device = new X32Device();
		ListenerSupport connection = device.resolveHandle(null);
		BlockingQueue<NetworkEntry> found = new LinkedBlockingQueue<>();
		connection.onRawSys(new MessageListener() {
			@Override public void onMessage(NetworkEntry message) {}
			@Override public void onText(String line) {}
			@Override public void openConnection(NetworkEntry entry) { found.add(entry); }
		});
		connection.connect(InetAddress.getLoopbackAddress());
		NetworkEntry entry = found.poll(5, TimeUnit.SECONDS);
		assertNotNull("no /info reply", entry);
		connection.stopPolling();
		mixer = device.open(entry, connection, false);
		mixer.attachHost(entry.peer);
		// the model's part of the session's initialize: all mixes, nothing restricted
		ScopeList all = new ScopeList();
		all.add(-1);
		lorviDex.settings2.Settings settings = new lorviDex.settings2.Settings();
		settings.layoutConfig = new ScopeSelection(false, all);
		mixer.load(settings);
		return mixer;
	}

	/** Starts the session and its sync; returns "done" or the sync's error message. */
	private String sync(boolean skip) throws InterruptedException {
		BlockingQueue<String> result = new LinkedBlockingQueue<>();
		mixer.getHost().init(mixer, new Settings(!skip, true));
		mixer.getHost().getCodec().addListener(new Item() {
			@Override public void setIndex(int index) { progress = index; }
			@Override public void setLabel(String label) { result.add(label); }
			@Override public boolean isEnabled() { result.add("done"); return false; }
		});
		mixer.getHost().getCodec().update();
		return result.poll(30, TimeUnit.SECONDS);
	}

	@Test
	public void syncCompletesWithTheConsoleRepliesInTheModel() throws Exception {
		console.set("/-stat/solosw/01", 1);
		console.set("/-show/showfile/show/name", "Gig");
		connect();
		assertEquals(Boolean.FALSE, mixer.channels[0].signal.getValue());

		assertEquals("done", sync(false));
		assertEquals(100, progress);
		// a plain query's ,i reply, and the show name from the node line that answers /showdump
		assertEquals(Boolean.TRUE, mixer.channels[0].signal.getValue());
		assertEquals("Gig", ((ShowFile) mixer.linkState).showName.getValue());
	}

	@Test
	public void skippedSyncCompletesAtOnce() throws Exception {
		console.set("/-stat/solosw/01", 1);
		connect();
		assertEquals("done", sync(true));
		// nothing was asked, so the console's value never comes
		Thread.sleep(300);
		assertEquals(Boolean.FALSE, mixer.channels[0].signal.getValue());
	}

	@Test
	public void modelChangesGoOutAsTheirOscMessages() throws Exception {
		connect();
		sync(true);
		mixer.channels[0].meter.first.setValue(0.75f, this);
		mixer.channels[0].meter.second.setValue(false, this);
		mixer.channels[0].signal.setValue(true, this);
		// the stand-in keeps what it decodes: ,f 0.75 for the fader, ,i 0 and ,i 1 for the switches
		long end = System.currentTimeMillis() + 3000;
		while (console.get("/-stat/solosw/01") == null && System.currentTimeMillis() < end) Thread.sleep(10);
		assertEquals(0.75f, console.get("/ch/01/mix/fader"));
		assertEquals(0, console.get("/ch/01/mix/on"));
		assertEquals(1, console.get("/-stat/solosw/01"));
	}

	@Test
	public void syncFailsWithItsMessageWhenNoReplyComes() throws Exception {
		connect();
		console.stop();
		String message = sync(false);
		assertTrue(message, message.startsWith("No reply for /"));
		assertTrue(message, message.endsWith("\nThis might be caused by a bad connection"));
	}
}
