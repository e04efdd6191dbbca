/*
 * Sends one request per Value in its slice of a shared list, taking destination and method from
 * the Value's name and the id from requestManager results under that destination. With requireAck
 * set, each send blocks in awaitAck until onReply sees the same Value or the wait times out;
 * without it, requests go out back to back.
 */
package lorviDex.sync;

import lorviDex.connection.Connection;
import lorviDex.observable.Value;

import java.util.List;

final class ParameterSyncWorker extends SyncWorker {
    private final List items;
    private final boolean requireAck;
    private Value lastReply;

    ParameterSyncWorker(final Connection connection, final List items, final boolean requireAck, final int startIndex, final int endIndex) {
        super(connection, startIndex, endIndex);
        this.items = items;
        this.requireAck = requireAck;
    }

    @Override
    public final void run() {
        for (int i = startIndex; i < endIndex; i++) {
            if (!running) {
                return;
            }
            final Value channel = (Value)items.get(i);

            final boolean shouldAck = requireAck;
            final String name = channel.getName();
            final String[] parts = name.split("/");
            // Names without a slash are skipped; "120/7" gives destination 120 and method 7, and a
            // non-numeric part makes parseInt throw.
            if (parts.length < 2) continue;
            final int destination = Integer.parseInt(parts[0]);
            final int method = Integer.parseInt(parts[1]);
            final Integer id = (Integer)connection.requestManager.results.get(destination);
            // Destinations with no stored id are skipped without sending.
            if (id != null) {
                // lastReply and acked are set before sending so that an early reply is not
                // overwritten.
                lastReply = channel;
                acked = false;
                connection.requestManager.sendRequest(destination, id, method, false, shouldAck);
                if (shouldAck) {
                    awaitAck();
                }
            }
        }
    }

    @Override
    public final void onReply(final Value channel) {
        synchronized (lock) {
            // Identity comparison: only the exact Value last sent releases the wait.
            if (channel != lastReply) return;
            acked = true;
            lock.notifyAll();
        }
    }

    @Override
    public final void onPair(final int a, final int b) {
    }
}
