/*
 * Runs a UDP session with a mixing console. init registers this client as the socket's listener,
 * clears and starts the send queue, queues the remote request, initializes the session handler
 * with the mixer, and gives the SyncManager a snapshot of the handler's values. Each incoming
 * datagram of at least two bytes marks the watchdog as kicked, is parsed into one reused packet
 * and is routed to the handler. When the handler matches a value, onItem wakes any SyncWorker
 * waiting on an equal value. stop shuts down the queue, the timers, the workers and the socket.
 */
package lorviDex.console5;

import lorviDex.codec.Codec;
import lorviDex.io2.PacketListener;
import lorviDex.io2.UdpChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.Item;
import lorviDex.model2.ItemRegistry;
import lorviDex.observable.Value;
import lorviDex.poll.Poller;
import lorviDex.sendqueue.SendQueue;
import lorviDex.session.Connection;
import lorviDex.session.Settings;
import lorviDex.sync3.SyncManager;
import lorviDex.sync3.SyncWorker;
import lorviDex.timing.Ticker;
import lorviDex.timing.WatchdogTimer;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

public class ConsoleClient extends Connection implements PacketListener, Item, Ticker
{
    /**
     * One packet object is reused by onReceive for every datagram, so its fields only ever hold
     * the latest parse.
     */
    private final lorviDex.codec.Item inPacket;
    private final Codec decoder;
    private final WatchdogTimer pollTimer;
    private final UdpChannel socket;
    protected final SendQueue processor;
    private final SyncManager hostChecker;
    private final Poller heartbeat;
    
    public ConsoleClient(final UdpChannel socket) {
        super();
        this.inPacket = new lorviDex.codec.Item();
        this.decoder = new Codec();
        this.pollTimer = new WatchdogTimer(12000, 6000);
        this.socket = socket;
        this.handler = new ConsoleSessionHandler();
        this.processor = new SendQueue(socket, 3000);
        (this.hostChecker = new SyncManager(socket)).addListener(this);
        this.heartbeat = new Poller(this.hostChecker);
        // Making this client the watchdog's callback links the timer to tick.
        this.pollTimer.callback = this;
    }
    
    @Override
    public final void init(final MixerBase mixer, final Settings settings) {
        this.socket.setListener(this);
        // The clear is done under the queue's own lock, so anything already queued is dropped
        // before the loop starts and the remote request becomes the first message.
        synchronized (this.processor.queue) {
            this.processor.queue.clear();
        }
        this.processor.start();
        this.processor.enqueue(this.buildRemoteRequest());
        ((ConsoleSessionHandler)this.handler).init(this, mixer);
        this.hostChecker.setMode(settings.priority);
        // finished is the inverse of the reliable setting, so an unreliable session starts with
        // finished set to true.
        this.hostChecker.finished = !settings.reliable;
        final Map map = ((ConsoleSessionHandler)this.handler).getItems();
        final Value[] items = new Value[map.size()];
        // This takes the map's values at this moment; values added to the map later are not in the
        // array.
        this.hostChecker.items = (Value[])map.values().toArray(items);
        final ConsoleSessionHandler handler = (ConsoleSessionHandler)this.handler;
        // Values that were put before the connection was ready are now sent in list order, and the
        // list is then cleared so a later init does not send them again.
        for (final Value value : (List<Value>)handler.deferred) {
            handler.put(value);
        }
        handler.deferred.clear();
        // The watchdog runs only when settings.enabled is true; otherwise tick is never armed by
        // init.
        if (settings.enabled) {
            this.pollTimer.start();
        }
    }
    
    @Override
    public final ItemRegistry getCodec() {
        return this.hostChecker;
    }
    
    @Override
    public final void stop() {
        this.processor.stop();
        this.pollTimer.stop();
        final Poller heartbeat = this.heartbeat;
        heartbeat.timer.stop();
        this.hostChecker.stopWorkers();
        this.socket.close();
    }
    
    @Override
    public final void sendBytes(final byte[] message) {
        this.socket.write(message);
    }
    
    @Override
    public final SendQueue getSendLoop() {
        return this.processor;
    }
    
    @Override
    public final void onReceive(final byte[] message, final int len, final InetAddress addr) {
        // Datagrams shorter than two bytes are dropped before the watchdog is kicked, so they do
        // not count as a reply.
        if (len < 2) {
            return;
        }
        // kicked is set before parsing, so any datagram of two bytes or more counts as a sign of
        // life even if it yields no address.
        this.pollTimer.kicked = true;
        this.decoder.parse(message, this.inPacket);
        // A null name means the parse produced no address, and there is nothing to route.
        if (this.inPacket.name == null) {
            return;
        }
        ((ConsoleSessionHandler)this.handler).onEvent(this.inPacket);
    }
    
    @Override
    public final void onItem(final Value item) {
        final SyncManager mgr = this.hostChecker;
        // Nothing is done for a null value or before the SyncManager has created its workers.
        if (item == null || mgr.workers == null) {
            return;
        }
        final SyncWorker[] workers = mgr.workers;
        for (int length = workers.length, i = 0; i < length; ++i) {
            final SyncWorker worker = workers[i];
            // Matching uses equals, not identity. replied is set before notifyAll so that a woken
            // worker sees the flag, and the synchronized block is needed because notifyAll
            // requires the monitor of worker.current.
            if (worker.current != null && worker.current.equals(item)) {
                worker.replied = true;
                synchronized (worker.current) {
                    worker.current.notifyAll();
                }
            }
        }
    }
    
    @Override
    public final InetAddress getAddress() {
        // The result is null until the socket knows a remote endpoint.
        if (this.socket.remoteEndpoint == null) {
            return null;
        }
        return this.socket.remoteEndpoint.getAddress();
    }
    
    @Override
    public final boolean isOffline() {
        // The client counts as offline whenever the channel's underlying socket is null.
        return this.socket.socket == null;
    }
    
    @Override
    public final void tick() {
        this.onMessage("Console did not respond for 6 seconds", true);
    }
    
    /**
     * Besides answering, this resets finished and starts the heartbeat timer, and it always
     * returns false.
     */
    @Override
    public boolean isEnabled() {
        this.hostChecker.finished = false;
        this.heartbeat.timer.start();
        return false;
    }
    
    /**
     * This is protected so a subclass can send a different first request. The text is converted
     * with the platform default charset.
     */
    protected byte[] buildRemoteRequest() {
        return "/xremote".getBytes();
    }
    
    /**
     * A closed channel is reported with the same message as a watchdog timeout.
     */
    @Override
    public final void onClosed() {
        this.onMessage("Console did not respond for 6 seconds", true);
    }

    @Override
    public final void setIndex(final int value) {
    }

    @Override
    public final void setLabel(final String text) {
    }
}
