package lorviDex.sync4;

import lorviDex.range.ValueRange;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.scene2.Applier;
import lorviDex.session.Connection;

import java.util.concurrent.TimeoutException;

/**
 * Applier which brings the value to the target and waits until the value reports it.
 */
public final class SyncWaiter implements ValueListener, Applier {

    private final Connection controller;
    private boolean enabled;

    private Object expected, actual;
    private Value target;

    private ValueRange tolerance; // not thread safe but don't use the same applier for different values!
    private Thread waitingThread;
    private boolean interrupted = false, cancelled = false;

    public SyncWaiter(Connection controller, boolean enabled) {
        this.controller = controller;
        this.enabled = enabled;
    }

    /**
     * Must run on the thread that later calls apply, because that thread is interrupted when the
     * value arrives. Once syncing is switched off it stays off.
     */
    public final void prepare() {
        cancelled = false;
        waitingThread = Thread.currentThread();
        if (enabled) {
            enabled = !controller.isOffline();
        }
    }

    /*
      * should be single-threaded, so we don't have concurrent or nested calls
      * */
    @Override
    public final void apply(Value target, Object newValue) throws InterruptedException, TimeoutException {
        // When disabled, the value is set once without waiting.
        if (!enabled) {
            target.setValue(newValue, this);
            return;
        }
        this.target = target;
        tolerance = target.getRange();

        expected = newValue;
        actual = target.getValue();

        if (actual.equals(newValue)) {
            return;
        }

        // Float.equals treats NaN as equal to NaN, so a NaN Float target returns here without
        // being set.
        if (newValue.equals(Float.NaN)) {
            return;
        }

        // Reset before listening so a flag left by an earlier apply does not end the loop at once.
        interrupted = false;

        target.addListener(this);

        try {
            pollUntilSynced();
        } finally {
            // sync attempt done
            target.removeListener(this);
        }
        // A cancel during the wait surfaces here, after the listener is removed.
        if (cancelled) throw new InterruptedException();
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }

    @Override
    public final void dataChanged(Object data, Object who, Object error) {
        // Only changes without a source count as confirmation.
        if (who != null) return; // ignore changes that carry a source
        // be more forgiving, sync does not need to be exact
        if (data instanceof Float) {
            float a = (Float) data, b = (Float) expected;
            // NaN counts as 0 on both sides.
            if(Float.isNaN(a)) a = 0;
            if(Float.isNaN(b)) b = 0;
            if (tolerance == null) {
                // Without a range, floats within 0.1 of the target count as synced.
                if (Math.abs(b - a) < 0.1f) {
                    interruptWaiter();
                }
                return;
            }
            // With a range, compare in unit terms: the clamped target, floored at 0, must be
            // within four scale steps of the reported value.
            if (Math.abs(Math.max(0, tolerance.clamp(tolerance.toUnit(b))) - tolerance.toUnit(a)) <= tolerance.step * 4) {
                interruptWaiter();
            }
        } else if (!data.equals(actual)) {
            interruptWaiter();
        }
    }

    private void interruptWaiter() {
        interrupted = true;
        // Wakes the sleep in pollUntilSynced; the flag stops the loop.
        waitingThread.interrupt();
    }

    // keeps setting the value and resending its bytes until a matching change arrives
    private void pollUntilSynced() throws TimeoutException {

        // Bytes are taken once, before any setValue in the loop.
        byte[] tag = target.toBytes();

        int tries = 0;

        while (!interrupted && !cancelled) {
            target.setValue(expected, this);
            try {
                Thread.sleep(4);
                // Without bytes, each round only sets the value and sleeps 4 ms.
                if (tag != null) {
                    controller.sendBytes(tag); // only sending when still not synced
                    Thread.sleep(50);
                }
            } catch (InterruptedException e) {
                // interrupted by interruptWaiter
            }
            tries++;
            // At most 151 rounds; with bytes that is about 151 × 54 ms, roughly 8 s. Interrupt or
            // cancel leaves without a timeout.
            if (tries > 150) break;
        }
        if (tries > 150) {
            throw new TimeoutException("Timeout while syncing " + target.getName() + "\nExpected " + expected.toString() + " got " + target.getValue().toString());
        }
    }
}
