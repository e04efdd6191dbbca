/*
 * Runs GLD discovery and connections: start opens the discovery socket with a probe and timer,
 * each reply becomes a NetworkEntry for listeners, and connect opens the transport, reads the
 * version from its banner and passes a new entry with a ConsoleSession to openConnection. Stop and
 * pause only close discovery; disconnect closes both.
 */
package lorviDex.sync;

import lorviDex.connection.Connection;
import lorviDex.connection.DiscoveryService;
import lorviDex.connection.MessageListener;
import lorviDex.connection.ReceivedMessage;
import lorviDex.module.NetworkEntry;
import lorviDex.io2.ConnectionException;
import lorviDex.session4.ConnectionLifecycle;
import lorviDex.transport2.ListenerSupport;

import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Discovers GLD mixers and opens connections to them. */
public final class MixerConnection extends ListenerSupport implements ConnectionLifecycle, MessageListener {
	private final DiscoveryService channelStore = new DiscoveryService();
	private final Connection transport = new Connection();

	/** Set when discovery starts, cleared on connect. */
	private boolean connected = false;

	public MixerConnection() {
		channelStore.listener = this;
	}

	@Override
	public final void start() {
		connected = true;

		try {
			channelStore.socket.open();
			channelStore.sendBuffer = "GLD Find".getBytes();
			channelStore.timer.start();
		} catch (ConnectionException e) {
			// If the socket cannot open, the probe and timer are not set up and no error is
			// reported.
			return;
		}
	}

	/** Connects to the mixer at the given address. */
	@Override
	public final void connect(InetAddress source) {
		transport.lifecycle = this;
		connected = false;

		try {
			transport.connect(source);
		} catch (ConnectionException e) {
			// Failure is reported as text and no entry is opened.
			onText("Could not connect: " + e.getMessage());
			return;
		}

		// Version from the banner: the V-number followed by the next number; null if absent.
		String productName = transport.keepAliveRequest.banner;
		// Example: a banner "Mixer V1.6 build 42" yields "1.6.42"; a banner without a match gives
		// null.
		final Pattern pattern = Pattern.compile(".+V([0-9.]+).+?([0-9]+)");
		final Matcher match = pattern.matcher(productName);
		productName = match.find() ? match.group(1) + "." + match.group(2) : null;
		final NetworkEntry channel = new NetworkEntry("GLD", productName, null, new ConsoleSession(transport));
		openConnection(channel);
	}

	/** Stops discovery. */
	@Override
	public final void stopPolling() {
		channelStore.close();
	}

	@Override
	public final void pausePolling() {
		channelStore.close();
	}

	@Override
	public final void disconnect() {
		channelStore.close();
		transport.close();
	}

	@Override
	public final void onMessage(ReceivedMessage message) {
		// Reply text goes in first, an empty string second, with the sender address and no
		// session.
		onMessage(new NetworkEntry(message.text, "", message.address, null));
	}

	@Override
	public final void onClose() {
		onText("Mixer closed connection");
	}

	@Override
	public final void onOpen() {
	}
}
