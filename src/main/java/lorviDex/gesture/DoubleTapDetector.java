package lorviDex.gesture;

import lorviDex.listeners.PositionListener;

/**
 * Detects double-tap gestures based on time between taps.
 * Fires a PositionListener callback when two taps occur within 500ms.
 */
public final class DoubleTapDetector {
    /** Timestamp of the most recent tap. */
    private long lastTapTime = 0L;
    /** Whether a registered tap is waiting for a second tap. */
    private boolean tapPending = false;
    /** Callback fired on detected double-tap at position 0. */
    private final PositionListener listener;

    public DoubleTapDetector(PositionListener listener) {
        this.listener = listener;
    }

    /** Reports whether this tap is a double-tap (within 500ms of last tap); otherwise records the tap time. */
    public final boolean isDoubleTap() {
        // A zero time means no tap is recorded. A hit within 500 leaves the state untouched for
        // registerTap.
        if (lastTapTime != 0 && System.currentTimeMillis() - lastTapTime <= 500) {
            return true;
        }
        // A first or late tap starts a new window from now.
        tapPending = false;
        lastTapTime = System.currentTimeMillis();
        return false;
    }

    /** Registers a tap and fires the listener on double-tap. Returns true if double-tap detected. */
    public final boolean registerTap() {
        // The first call only marks a tap as pending; a later call with a recorded time fires the
        // listener once and clears all state.
        if (!tapPending) {
            tapPending = true;
            return false;
        } else if (lastTapTime != 0) {
            reset();
            this.listener.onPosition(0);
            return true;
        } else {
            return false;
        }
    }

    /** Clears tap tracking state. */
    public final void reset() {
        tapPending = false;
        lastTapTime = 0;
    }
}
