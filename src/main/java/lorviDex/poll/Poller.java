/*
 * Runs a sync on a schedule: the watchdog timer calls tick on this object, which sets the sync
 * manager to mode 1 and starts an update.
 */
package lorviDex.poll;

import lorviDex.sync3.SyncManager;
import lorviDex.timing.Ticker;
import lorviDex.timing.WatchdogTimer;

// Starts a sync in mode 1 on every timer tick.
public final class Poller implements Ticker {
    public final SyncManager sync;
    public final WatchdogTimer timer = new WatchdogTimer(60000, 60000);

    public Poller(SyncManager sync) {
        this.sync = sync;
        timer.callback = this;
    }

    @Override
    public final void tick() {
        // Mode 1 makes SyncManager.update split the items between two worker threads.
        sync.setMode(1);
        sync.update();
    }
}
