/*
 * Syncs an array of values with the mixer by splitting it into batches, one per worker thread.
 * Workers report each finished value through setIndex, which is turned into a percentage for the
 * registered listeners. Each worker that finishes calls isEnabled; once all have done so, the
 * manager prunes and clears running. A worker that gets no reply calls setLabel, which stops every
 * worker and forwards the message.
 */
package lorviDex.sync3;

import lorviDex.io2.Channel;
import lorviDex.model2.Item;
import lorviDex.model2.ItemRegistry;
import lorviDex.observable.Value;
import lorviDex.session.Tag;

import java.util.List;

public final class SyncManager extends ItemRegistry implements Item {
    private final Channel sender;
    public Value[] items;
    public SyncWorker[] workers;
    private int progressCount;
    private int lastPercent;
    /**
     * The default mode 2 means three workers.
     */
    @Tag protected int mode = 2;
    private int retries = 0;
    private int maxRetries = 3;
    private boolean running = false;
    public boolean finished = false;

    public SyncManager(Channel sender) {
        this.sender = sender;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final void update() {
        // With nothing to sync, or the sync marked finished, it only prunes, which also resets
        // running.
        if (finished) {
            pruneDisabled();
            return;
        }
        if (items == null) {
            pruneDisabled();
            return;
        }
        // Stops a second set of workers from starting while one is active.
        if (running) return;

        // the mode decides how many workers share the items
        switch (mode) {
            // Despite its name, maxRetries here is the number of workers; a mode outside 0-2 keeps
            // the previous count.
            case 0:
                maxRetries = 1;
                break;
            case 1:
                maxRetries = 2;
                break;
            case 2:
                maxRetries = 3;
                break;
        }
        int start = 0;
        // Counters are reset so progress and completion counting start from zero for the new run.
        retries = 0;
        progressCount = 0;
        lastPercent = 0;
        // Example: 10 items and 3 workers give batch 3 and ranges [0,3), [3,6) and [6,10). With
        // fewer items than workers the batch is 0, so only the last worker gets any items.
        int batch = items.length / maxRetries;
        int end;
        running = true;
        workers = new SyncWorker[maxRetries];

        // split the items into one batch per worker;
        // the last worker also takes the remainder
        for (int i = 0; i < maxRetries; i++) {
            end = start + batch;

            if (i + 1 == maxRetries && end != items.length) {
                end = items.length;
            }

            workers[i] = new SyncWorker(sender, items, start, end, this);
            new Thread(workers[i], "ConsoleSync").start();
            start += batch;
        }
    }

    public final void stopWorkers() {
        if (workers == null) return;

        for (SyncWorker worker : workers) {
            // Each worker checks its flag between sends, so a send in progress finishes first.
            worker.running = false;
        }
        running = false;
    }

    @Override
    public final boolean isActive() {
        // Reports active only while no run is in progress.
        return !running;
    }

    @Override
    public final void setIndex(int index) {
        // The argument is ignored; each call counts one finished value. Example: 200 items and 3
        // calls give round(1.5) = 2 percent.
        progressCount++;
        int percentComplete = (int) Math.round(100d * (progressCount / (float) items.length));
        // Listeners hear only when the rounded percentage changes.
        if (percentComplete != lastPercent) {
            lastPercent = percentComplete;
            for (Item listener : (List<Item>) listeners) {
                listener.setIndex(percentComplete);
            }
        }
    }

    @Override
    public final synchronized boolean isEnabled() {
        // Synchronized because every worker thread calls it; the count reaches maxRetries only
        // after the last worker finishes.
        retries++;
        // only dispose with all workers
        if (retries == maxRetries) {
            pruneDisabled();
        }
        return false;
    }

    @Override
    public final void setLabel(String label) {
        // One failing worker stops all of them before the message reaches the listeners.
        stopWorkers();
        for (Item listener : (List<Item>) listeners) {
            listener.setLabel(label);
        }
    }

    @Override
    public final void pruneDisabled() {
        // running is cleared before base pruning so a later update can start a new run.
        running = false;
        super.pruneDisabled();
    }
}
