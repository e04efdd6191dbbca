/*
 * Once started, sends the one-byte keep-alive raw frame over a channel on a timer and calls the
 * given ticker on each flush; Connection uses that tick to report onOpen.
 */
package lorviDex.session4;

import lorviDex.io2.Channel;
import lorviDex.packet.RawPacket;
import lorviDex.timing.ThrottledFlusher;
import lorviDex.timing.Ticker;

public final class KeepAliveTask extends ThrottledFlusher {
    private final Ticker handler;

    public KeepAliveTask(Channel waitTask, Ticker receiver) {
        super(waitTask, 10);
        this.handler = receiver;
        // The inherited timer calls back into this task.
        this.timeout.callback = this;
    }

    public final void start() {
        // raw frame carrying the keep-alive byte 3
        RawPacket raw = new RawPacket();
        raw.payload = new byte[1];
        raw.payload[0] = 3;
        // The encoded frame is stored in the inherited buffer before the timer starts, so the
        // first firing already has it.
        this.buffer = raw.encode().toByteArray();
        timeout.start();
    }

    public final void stop() {
        timeout.stop();
    }

    @Override
    public final void flush() {
        this.handler.tick();
    }
}
