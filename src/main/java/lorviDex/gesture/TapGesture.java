package lorviDex.gesture;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.timing.Ticker;
import lorviDex.timing.WatchdogTimer;
import lorviDex.ui.BaseWidget;

/**
 * Tap/hold gesture detector with short-click and long-press support.
 * Fires the ClickListener on release, the IndexListener when the hold timer runs out.
 */
public class TapGesture implements Ticker {
    /** Called on a short tap. */
    public final ClickListener clickListener;
    /** Called on long press (hold for the timeout period). */
    public final IndexListener holdListener;
    /** True if button is currently held. */
    public boolean pressed;
    /**
     * Kind 1 makes release fire the hold listener; any other kind fires the click listener.
     */
    private int pressKind = 0;
    /** Timer for detecting long-press hold duration. */
    protected final WatchdogTimer clickTimer;
    /** The widget that owns this gesture. */
    protected final BaseWidget parent;

    public TapGesture(BaseWidget parent, final ClickListener clickListener, final IndexListener holdListener) {
        // Hold timeout; when it runs out the timer calls tick().
        this.clickTimer = new WatchdogTimer(800);
        this.parent = parent;
        this.clickListener = clickListener;
        this.holdListener = holdListener;
        clickTimer.callback = this;
    }

    /** Cancels the press and stops the timer. */
    public void cancel() {
        pressed = false;
        clickTimer.stop();
    }

    /** Convenience for standard touch-down with kind 0. */
    public final void touchDown() {
        press(0);
    }

    /** Starts tracking a press with the given kind. */
    public final void press(int kind) {
        this.pressKind = kind;
        this.pressed = true;
        // Without a hold listener no timer runs, so a press ends only through release, drag-out or
        // cancel.
        if (holdListener != null) {
            clickTimer.start();
        }
    }

    /** Handles drag; drops the press if outside bounds. */
    public boolean onDrag(float mouseX, float mouseY) {
        // Leaving the parent clears pressed, so the later release and any timer tick fire nothing.
        if (!parent.containsRelative(mouseX, mouseY)) {
            pressed = false;
            return false;
        }
        return true;
    }

    /** Ends the press and fires the listener matching the press kind. */
    public void release() {
        // Stopped first so a pending tick cannot fire a hold after this release.
        clickTimer.stop();
        if (pressed) {
            pressed = false;
            if (pressKind == 1) {
                if (holdListener != null) {
                    holdListener.onIndex(0);
                }
            } else if (clickListener != null) {
                clickListener.onClick(0);
            }
        }
    }

    @Override
    public final void tick() {
        // The hold fired here clears pressed, so the following release fires no click.
        clickTimer.stop();
        if (pressed) {
            pressed = false;
            if (holdListener != null) {
                holdListener.onIndex(0);
            }
        }
    }
}
