/*
 * Starts a console connection off the calling thread: a known peer is opened directly through the
 * connect screen, otherwise the connection is asked to connect to the address instead.
 */
package lorviDex.console2;

import lorviDex.module.NetworkEntry;
import lorviDex.transport2.ListenerSupport;

final class ConnectTask implements Runnable {

    private final NetworkEntry target;
    private final ListenerSupport connection;
    final ConsoleConnectScreen owner;

    ConnectTask(ConsoleConnectScreen owner, ListenerSupport connection,
            NetworkEntry target) {
        this.owner = owner;
        this.connection = connection;
        this.target = target;
    }

    @Override
    public void run() {
        if (target.peer != null)
            owner.openConnection(target);
        else
            connection.connect(target.address);
    }

}
