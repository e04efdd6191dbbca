/*
 * Base for the sync workers: a shared connection, a slice of a list from startIndex inclusive to
 * endIndex exclusive, and a lock plus acked flag that subclasses use to block after each send
 * until a matching reply arrives.
 */
package lorviDex.sync;

import lorviDex.connection.Connection;
import lorviDex.packet.PairListener;
import lorviDex.observable.Value;

abstract class SyncWorker implements PairListener, Runnable {
    final Connection connection;
    final int startIndex;
    final int endIndex;
    /**
     * SyncManager clears it to stop workers between sends.
     */
    boolean running = true;
    boolean acked = false;
    final Object lock = new Object();

    SyncWorker(final Connection connection, final int startIndex, final int endIndex) {
        this.connection = connection;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    protected abstract void onReply(Value channel);

    /**
     * Waits at most 21000 ms and only once. A notify, interrupt or spurious wakeup also returns,
     * and a reply already recorded under the lock skips the wait.
     */
    final void awaitAck() {
        synchronized (lock) {
            if (!acked) {
                try {
                    lock.wait(21000L);
                } catch (InterruptedException ex) {
                }
            }
        }
    }
}
