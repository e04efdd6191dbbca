package lorviDex.sync3;

import lorviDex.io2.Channel;
import lorviDex.model2.Item;
import lorviDex.observable.Value;

/**
 * Sends the request of each value in its range and waits for a reply.
 * A missing reply is reported through {@link Item#setLabel(String)},
 * completion through {@link Item#isEnabled()}.
 *
 * @see Item
 */
public final class SyncWorker implements Runnable {
    private final Channel sender;
    private final Value[] items;
    private final int start;
    private final int end;
    private final Item callback;
    public boolean replied;
    public Value current;
    boolean running = true;

    public SyncWorker(Channel sender, Value[] items, int start, int end, Item callback) {
        this.sender = sender;
        this.items = items;
        this.start = start;
        this.end = end;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int index = start;
        // 200 attempts with 50 ms waits allow about 10 s per value before giving up.
        int maxRetries = 200;

        try {
            // A random 10 to 260 ms delay staggers the start of workers launched together.
            Thread.sleep(10L + (long) (250d * Math.random()));
        } catch (InterruptedException ignored) {
        }

        while (running && index < end) {
            replied = false;
            current = items[index];
            byte[] packet = items[index].toBytes();
            String label = items[index].getName();
            // Values without a packet are skipped and not counted as progress.
            if (packet == null) {
                index++;
                continue;
            }

            // try to send to mixer
            int retries = 0;
            while (running && retries < maxRetries) {
                sender.write(packet);
                // wait until the reply is signalled on the value
                synchronized (current) {
                    try {
                        // wait gives up the value's monitor. A notify without replied set only
                        // leads to another send.
                        current.wait(50L);
                        if (replied) {
                            break;
                        }
                    } catch (InterruptedException ignored) {
                    }
                }

                // stop after reaching maxRetries
                if (++retries == maxRetries) {
                    callback.setLabel("No reply for " + label + "\nThis might be caused by a bad connection");
                    // Returns without reporting completion, so the manager's finished count never
                    // reaches the worker count for this run.
                    return;
                }
            }
            index++;
            // report progress
            callback.setIndex(0);
        }

        // let master know on success
        if (running) {
            // A stopped worker reports nothing.
            callback.isEnabled();
        }
    }
}
