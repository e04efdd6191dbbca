/*
 * Writes a loaded value into a Value, can be told to cancel, and lets apply fail with an interrupt
 * or a timeout.
 */
package lorviDex.scene2;

import lorviDex.observable.Value;

import java.util.concurrent.TimeoutException;

public interface Applier {
    void cancel();
    void apply(Value value, Object v) throws InterruptedException, TimeoutException;
}
