package lorviDex.gesture;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.FloatValueListener;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PositionListener;
import lorviDex.ui.BaseWidget;

/**
 * Drag gesture detector. Extends TapGesture with drag-value tracking.
 * Fires FloatValueListener with normalized drag delta when drag exceeds threshold.
 */
public final class DragGesture extends TapGesture {
    /** Output sink for accumulated drag value. */
    private final FloatValueListener valueSink;
    /** Sensitivity multiplier for converting pixel delta to value. */
    public float sensitivity = 0;
    /** Minimum delta required to fire the value listener. */
    public float threshold = 0.01F;
    private float lastY;
    private float lastX;
    private final DoubleTapDetector tapDetector;
    /** Normalization factor (max of parent width/height). */
    private float span;

    public DragGesture(BaseWidget parent, ClickListener clickListener, PositionListener doubleTapListener, IndexListener holdListener, FloatValueListener positionListener) {
        super(parent, clickListener, holdListener);
        this.valueSink = positionListener;
        this.tapDetector = new DoubleTapDetector(doubleTapListener);
    }

    /** Cancels the gesture and resets the double-tap detector. */
    @Override
    public final void cancel() {
        super.cancel();
        this.tapDetector.reset();
    }

    /**
     * Records the start point; starts a press unless this is a double tap.
     */
    public final boolean startDrag(float x, float y) {
        lastY = y;
        lastX = x;
        // Deltas are divided by the longer side, so the same finger motion gives the same value on
        // any widget size.
        span = Math.max(parent.height, parent.width);
        if (!this.tapDetector.isDoubleTap()) {
            // On a double tap no press starts, so release cannot fire a click or hold.
            super.touchDown();
        }
        return true;
    }

    @Override
    public final boolean onDrag(float x, float y) {
        // Moving up or right gives a positive value. Example: span 200, 4 px up, sensitivity 5
        // gives 0.02 * 5 = 0.1. With the default sensitivity 0, no value is ever sent.
        float d = ((lastY - y) / span - (lastX - x) / span) * sensitivity;
        if (Math.abs(d) >= threshold) {
            // Past the threshold the gesture counts as a drag: press and double-tap state are
            // dropped, and the next delta is measured from this point.
            super.cancel();
            tapDetector.reset();
            lastY = y;
            lastX = x;
            valueSink.onFloat(d);
        }
        return true;
    }

    /**
     * Ends the gesture; a completed double tap takes precedence over the click.
     */
    @Override
    public final void release() {
        // Stopped before the double-tap check so a hold cannot fire meanwhile.
        clickTimer.stop();
        // True means the double-tap listener already fired; the click is skipped.
        if (this.tapDetector.registerTap()) {
            return;
        }
        super.release();
    }
}
