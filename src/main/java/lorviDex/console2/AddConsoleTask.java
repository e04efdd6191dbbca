/*
 * Adds a discovered console to the search screen's list unless an entry with the same address text
 * is already there; one instance is posted to the session executor for each search result.
 */
package lorviDex.console2;

import lorviDex.module.NetworkEntry;

final class AddConsoleTask implements Runnable {

    final ConsoleSearchScreen owner;
    final NetworkEntry target;

    AddConsoleTask(ConsoleSearchScreen owner, NetworkEntry target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        for (int i = 0; i < owner.consoles.size(); i++)
            if (((NetworkEntry)owner.consoles.get(i)).address.toString().equals(target.address.toString()))
                return;
        owner.consoles.add(target);
    }

}
