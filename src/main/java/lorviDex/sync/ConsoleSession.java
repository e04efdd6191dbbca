/*
 * Connects a network Connection to the mixer layer and to the initial data sync. The constructor
 * builds a ChannelHandler and a SyncManager over the same connection. init then gives the sync
 * manager the mixer codec, that handler and the sync mode, and registers this object for lifecycle
 * and upstream events and a MixerMessageHandler for downstream ones, so init must run before
 * traffic is handled. onPacket turns each upstream packet into a named codec item, and a matching
 * channel is reported to the SyncManager as a reply.
 */
package lorviDex.sync;

import lorviDex.buffer.PacketBuffer;
import lorviDex.mix.MixCodec;
import lorviDex.connection.Connection;
import lorviDex.session.Settings;
import lorviDex.mixer.MixerBase;
import lorviDex.parse.PacketListener;
import lorviDex.packet.Packet;
import lorviDex.packet.RawPacket;
import lorviDex.sendqueue.SendQueue;
import lorviDex.model2.Item;
import lorviDex.model2.ItemRegistry;
import lorviDex.session4.ConnectionLifecycle;
import lorviDex.observable.Value;

import java.net.InetAddress;

public final class ConsoleSession extends lorviDex.session.Connection implements Item, PacketListener, ConnectionLifecycle {
    /**
     * Reused for every packet: onPacket overwrites its name, values and value each time.
     */
    private final lorviDex.codec.Item message = new lorviDex.codec.Item();
    public final Connection connection;
    private MixerMessageHandler messageHandler;
    private SyncManager syncManager;

    public ConsoleSession(final Connection connection) {
        this.connection = connection;
        // handler is inherited; init and onPacket cast it to ChannelHandler, so it must hold one.
        handler = new ChannelHandler(connection);
        syncManager = new SyncManager(connection);
    }

    @Override
    public final void init(final MixerBase mixer, final Settings settings) {
        final MixCodec console = (MixCodec)mixer;
        syncManager.store = (ChannelHandler)handler;
        syncManager.console = console;
        // fullSync is the inverse of settings.reliable; SyncManager runs its parameter phase only
        // when fullSync is false.
        syncManager.fullSync = !settings.reliable;
        messageHandler = new MixerMessageHandler(console);
        syncManager.addListener(this);
        connection.lifecycle = this;
        connection.setUpstreamListener(this);
        connection.setDownstreamListener(messageHandler);
    }

    @Override
    public final ItemRegistry getCodec() {
        return syncManager;
    }

    @Override
    public final void stop() {
        connection.close();
    }

    @Override
    public final void sendBytes(final byte[] bytes) {
        connection.sendBytes(bytes);
    }

    @Override
    public final SendQueue getSendLoop() {
        return null;
    }

    @Override
    public final InetAddress getAddress() {
        return connection.socket.getRemoteAddress();
    }

    @Override
    public final boolean isOffline() {
        return false;
    }

    @Override
    public final void onOpen() {
        onMessage("Heartbeat timed out", false);
    }

    @Override
    public final void onClose() {
        onMessage("Connection lost");
    }

    @Override
    public final void onPacket(final Packet packet) {
        // Packets with method 8 or 9 are dropped before any item is built or any reply is counted.
        if (packet.method == 8) {
            return;
        }
        if (packet.method == 9) {
            return;
        }

        // Names take the form destination/method, so destination 101 and method 3 give "101/3",
        // the same form ParameterSyncWorker splits apart from channel names.
        message.name = packet.destination + "/" + packet.method;
        message.values = new Object[] { packet };
        final int length = packet.payload.length;
        // One-byte payloads are read unsigned, so 0xff gives 255. Two-byte payloads are read as a
        // short through PacketBuffer. Empty and longer payloads pass on as the raw array.
        if (length == 1) {
            message.value = packet.payload[0] & 0xff;
        } else if (length == 2) {
            message.value = PacketBuffer.readShort(packet.payload, 0);
        } else {
            message.value = packet.payload;
        }
        // A reply is counted only for a name the handler resolves to a channel, and only while
        // syncManager is set; isEnabled clears it.
        final Value channel = ((ChannelHandler)handler).lookupChannel(message);
        if (channel != null) {
            if (syncManager != null) {
                syncManager.onReplyReceived(channel);
            }
        }
    }

    @Override
    public final void onRawPacket(final RawPacket rawPacket) {
    }

    @Override
    public final boolean isEnabled() {
        // requestManager.results must already hold an Integer under key 500; it is unboxed as the
        // id for the seven requests that follow.
        final int console = (Integer)connection.requestManager.results.get(500);
        connection.requestManager.sendRequest(4112, console, 4098, true, false);
        connection.requestManager.sendRequest(4112, console, 4099, true, false);
        connection.requestManager.sendRequest(4112, console, 4100, true, false);
        connection.requestManager.sendRequest(4112, console, 4103, true, false);
        connection.requestManager.sendRequest(4112, console, 4104, true, false);
        connection.requestManager.sendRequest(4112, console, 4105, true, false);
        connection.requestManager.sendRequest(4112, console, 4106, true, false);
        // Clearing syncManager stops onPacket from reporting replies and makes getCodec return
        // null; the method always returns false.
        syncManager = null;
        return false;
    }

    @Override
    public final void setIndex(final int n) {
    }

    @Override
    public final void setLabel(final String s) {
    }
}
