/*
 * Finds consoles on the network and opens a session to one. start opens the discovery socket, sets
 * a "QU Find" payload and starts its timer; replies come back through the listener set in the
 * constructor. connect opens UDP and TCP links to the chosen address and sends the local UDP port
 * in a meter-subscribe message. It then waits up to ten seconds for a handshake reply before
 * installing itself as message listener. A ModelFirmwareReply becomes a NetworkEntry, which is
 * reported as a discovery result while scanning and opened as a connection otherwise.
 */
package lorviDex.console;

import lorviDex.connection.ConsoleConnection;
import lorviDex.connection.MessageListener;
import lorviDex.connection.ReceivedMessage;
import lorviDex.connection.DiscoveryService;
import lorviDex.control.Connector;
import lorviDex.module.NetworkEntry;
import lorviDex.transport2.ListenerSupport;
import lorviDex.io2.ConnectionException;
import lorviDex.messages.DspSettings;
import lorviDex.messages.ModelFirmwareReply;
import lorviDex.messages.MeterSubscribeMessage;
import lorviDex.parser.MessageSink;
import lorviDex.message.Message;
import lorviDex.message.Packet;
import lorviDex.message.SysRawMessage;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

public final class MixerConnector extends ListenerSupport implements MessageSink, Connector, MessageListener {

	private final DiscoveryService finder = new DiscoveryService();
	public final ConsoleConnection session = new ConsoleConnection();
	/**
	 * Set by start and cleared by connect; onMessage uses it to decide whether a firmware reply is
	 * reported or opened.
	 */
	private boolean scanning = false;

	public MixerConnector() {
		this.finder.listener = this;
	}

	@Override
	public final void start() {
		scanning = true;
		try {
			this.finder.socket.open();
			this.finder.sendBuffer = "QU Find".getBytes();
			this.finder.timer.start();
			return;
		} catch (final ConnectionException e) {
			return;
		}
	}

	@Override
	public final void onConnected() {
	}

	@Override
	public final void connect(final InetAddress address) {
		this.session.connectionListener = this;
		scanning = false;
		try {
			this.session.closed = false;
			this.session.udpSocket.setRemoteAddress(address);
			this.session.udpSocket.open();
			this.session.tcpSocket.connect(address);
			final int port = this.session.udpSocket.getLocalPort();
			final MeterSubscribeMessage portMessage = new MeterSubscribeMessage();
			// The local UDP port number travels in the message's interval field.
			portMessage.interval = port;
			this.session.send((Packet) portMessage);
			this.session.sequence = 0;
			this.session.start();
			try {
				// clear a stale interrupt flag before waiting for the handshake reply
				Thread.interrupted();
				// On timeout the session is closed and the error reaches onText through the outer
				// catch. If the wait is interrupted, setup carries on as if the reply had arrived.
				// The queue is cleared so later reads do not see leftover replies.
				if (this.session.replies.poll(10000L, TimeUnit.MILLISECONDS) == null) {
					this.session.close();
					throw new ConnectionException("Timeout occurred at handshake");
				}
				this.session.replies.clear();
			} catch (final InterruptedException e) {
			}
		} catch (final ConnectionException e3) {
			onText("Could not connect: " + e3.getMessage());
			return;
		}
		// The message listener is set only after the handshake, and start is called again once it
		// is in place.
		this.session.messageListener = this;
		this.session.start();
	}

	@Override
	public final void stopPolling() {
		this.finder.close();
	}

	@Override
	public final void pausePolling() {
		this.finder.close();
	}

	@Override
	public final void disconnect() {
		this.finder.close();
		this.session.close();
	}

	@Override
	public final void onMessage(final ReceivedMessage result) {
		// A discovery reply is wrapped with its text as the name, an empty second field, the
		// sender address and no handler.
		this.onMessage(new NetworkEntry(result.text, "", result.address, null));
	}

	@Override
	public final void onMessage(final Message messageIn) {
		if (messageIn instanceof ModelFirmwareReply) {
			final ModelFirmwareReply message = (ModelFirmwareReply) messageIn;
			String model = "Unknown";
			// Model codes 1 to 5 map to names, and any other code leaves "Unknown".
			switch (message.model) {
			case 1: {
				model = "Qu16";
				break;
			}
			case 2: {
				model = "Qu24";
				break;
			}
			case 3: {
				model = "Qu32";
				break;
			}
			case 4: {
				model = "QuPac";
				break;
			}
			case 5: {
				model = "QuSB";
				break;
			}
			}
			// Each firmware reply creates a new SessionHandler over the same session.
			final SessionHandler h = new SessionHandler(session);
			final NetworkEntry ne = new NetworkEntry(model, message.getFirmwareString(), null, h);
			if (scanning) {
				onMessage(ne);
				return;
			}
			openConnection(ne);
		}
	}

	@Override
	public final void onRawSys(final SysRawMessage message) {
	}

	@Override
	public final void onDsp(final DspSettings message) {
	}

	@Override
	public final void onConnectionLost() {
		onText("Mixer closed connection. Too many devices?");
	}

}
