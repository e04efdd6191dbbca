package lorviDex.sendqueue;

import lorviDex.io2.Channel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every queued item is resent each intervalMs until it leaves the list; only trimToLatest or
 * direct list access removes items.
 */
public final class SendQueue implements Runnable {
    public final List queue = new ArrayList();
    public boolean datagramMode = false;
    private final Channel channel;
    private int intervalMs = 3000;
    private Thread thread;
    private boolean running = false;

    // interval = pause in ms between resends of the queued items
    public SendQueue(Channel channel, int interval) {
        this.channel = channel;
        this.intervalMs = interval;
    }

    // Queue bytes and send right away
    public final void enqueue(byte[] data) {
        synchronized (this.queue) {
            this.queue.add(data);
            // Sent once right away under the lock; the loop then repeats it every interval.
            this.dispatch(data);
        }
    }

    // Drop all but the first item
    public final void trimToLatest() {
        // Keeps the oldest item, index 0.
        synchronized (this.queue) {
            int size = this.queue.size();
            if (size > 1) {
                this.queue.subList(1, size).clear();
            }

        }
    }

    public final void start() {
        // Stopping first means a second start() never leaves two loops running.
        this.stop();
        this.running = true;
        this.thread = new Thread(this, "SendLoop");
        this.thread.start();
    }

    public final void stop() {
        if (this.thread != null) {
            // running is cleared before the interrupt so the woken loop exits instead of sending
            // another round.
            this.running = false;
            this.thread.interrupt();
            this.thread = null;
        }

    }

    @Override
    public final void run() {
        while (this.running) {
            synchronized (this.queue) {
                Iterator iterator = this.queue.iterator();

                while (iterator.hasNext()) {
                    byte[] data = (byte[]) iterator.next();
                    this.dispatch(data);
                }
            }

            try {
                // An interrupt only cuts the pause short; the loop ends once running is false.
                Thread.sleep(this.intervalMs);
            } catch (InterruptedException ignored) {
            }
        }

    }

    private void dispatch(byte[] data) {
        // datagramMode sends to the channel's default destination through transmit() instead of
        // write().
        if (this.datagramMode) {
            this.channel.transmit(data);
        } else {
            this.channel.write(data);
        }

    }
}
