/*
 * Per-track callback with an index and count; it may throw on interruption or timeout.
 */
package lorviDex.track2;

import java.util.concurrent.TimeoutException;

public interface TrackAction {
    void run(TrackBase r, int i, int count) throws InterruptedException, TimeoutException;
}
