/*
 * Runs connection.start() on the search thread, so the search screen's onCreate returns without
 * waiting for it.
 */
package lorviDex.console2;

import lorviDex.transport2.ListenerSupport;

final class SearchTask implements Runnable {

    final ConsoleSearchScreen owner;
    private final ListenerSupport connection;

    SearchTask(ConsoleSearchScreen owner, ListenerSupport connection) {
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.start();
    }

}
