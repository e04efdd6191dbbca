/*
 * Sends its slice of a shared SyncRequest list one at a time, blocking after each until onPair
 * reports the same id or awaitAck times out. running is checked only between requests, so clearing
 * it stops the loop after the current wait.
 */
package lorviDex.sync;

import lorviDex.connection.Connection;
import lorviDex.request.SyncRequest;
import lorviDex.observable.Value;

import java.util.List;

final class SequentialSyncWorker extends SyncWorker {
    private final List items;
    private int channelId;
    private long threadId = 0L;

    SequentialSyncWorker(final Connection connection, final List items, final int startIndex, final int endIndex) {
        super(connection, startIndex, endIndex);
        this.items = items;
    }

    @Override
    public final void run() {
        threadId = Thread.currentThread().getId();
        for (int i = startIndex; i < endIndex && running; i++) {
            final SyncRequest message = (SyncRequest)items.get(i);
            // Cleared and set before sending so that a fast reply for this id is not lost.
            acked = false;
            channelId = message.id;
            connection.requestManager.sendRequest(message);
            awaitAck();
        }
    }

    @Override
    protected final void onReply(final Value channel) {
    }

    @Override
    public final void onPair(final int id, final int value) {
        synchronized (lock) {
            // Pairs for any other id leave the wait in place.
            if (id != channelId) return;
            acked = true;
            lock.notifyAll();
        }
    }
}
