/*
 * Runs an action repeatedly until the source reports a change, giving up with TimeoutException
 * after ten attempts of about one second each.
 */
package lorviDex.timeout;

import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

import java.util.concurrent.TimeoutException;

public final class CallbackWaiter implements ValueListener {

    /**
     * Volatile so a write from the notifying thread is seen by the waiting loop.
     */
    private volatile boolean callbackReceived = false;
    private final Value source;

    public CallbackWaiter(Value source) {
        this.source = source;
    }

    public final void performWithTimeout(Action action) throws TimeoutException {
        source.addListener(this);
        this.callbackReceived = false;
        for (int i = 0; i < 10; i++) {
            action.doAction();
            try {
                Thread.sleep(500L);
                // Checked halfway through each attempt; an interrupt skips the rest of that
                // attempt.
                if (callbackReceived) {
                    source.removeListener(this);
                    return;
                }
                Thread.sleep(500L);
            } catch (InterruptedException e) {}
        }
        source.removeListener(this);
        throw new TimeoutException("No callback received in time");
    }

    @Override
    public final void dataChanged(Object value, Object oldValue, Object index) {
        this.callbackReceived = true;
    }
}
