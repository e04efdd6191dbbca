package lorviDex.gesture;

import lorviDex.listeners.PositionListener;

/**
 * Holds two index values and routes position callbacks through a PositionListener.
 */
public final class SliderState implements PositionListener{
    /** The primary output listener notified with the current position. */
    private final PositionListener outputListener;
    /** First value (default 2). */
    public int firstValue = 2;
    /** Second value (default 2). */
    public int secondValue = 2;
    /** Double-tap detector reporting back through this listener. */
    public final DoubleTapDetector tapDetector;

    public SliderState(PositionListener listener) {
        // The detector reports back to this object, which forwards to the output listener, so a
        // double tap arrives there as position 0.
        this.tapDetector = new DoubleTapDetector(this);
        this.outputListener = listener;
    }

    @Override
    public final void onPosition(int voiceIndex) {
        this.outputListener.onPosition(voiceIndex);
    }

    /** Sets the first or second value by index. Returns false if index invalid. */
    public final boolean setValue(int which, int value) {
        // Only 0 and 1 are valid; any other index changes nothing.
        if (which == 0) {
            firstValue = value;
            return true;
        } else if (which == 1) {
            secondValue = value;
            return true;
        } else {
            return false;
        }
    }

    /** Resets both values to defaults and clears tap state. */
    public final void reset() {
        // Same defaults as the field initializers.
        firstValue = 2;
        secondValue = 2;
        tapDetector.reset();
    }
}
