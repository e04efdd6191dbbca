/*
 * Tracks the first two touch pointers to turn a two-finger pinch into zoom ratios for a
 * ZoomCallback. onTouchUp records a pointer's position and decides whether a pinch is under way.
 * onTouchDown updates the position and reports how much the finger distance changed since the last
 * report, and onTouchDragged ends the pinch. Pointers above 1 are ignored and return false.
 */
package lorviDex.ui;

import lorviDex.gl.AppContext;
import lorviDex.gl.InputAdapter;
import com.badlogic.gdx.math.Vector2;

/**
 * InputAdapter with pinch to zoom support
 */
public final class PinchZoomListener extends InputAdapter {
    public boolean dragging;
    final ZoomCallback listener;
    private final Vector2 touch1 = new Vector2();
    private final Vector2 touch2 = new Vector2();
    private final Vector2 lastTouch1 = new Vector2();
    private final Vector2 lastTouch2 = new Vector2();
    private float startDistance, lastDistance;

    public PinchZoomListener( ZoomCallback listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
        float x = screenX, y = screenY;
        if (pointer > 1) return false;
        if (pointer == 0) {
            touch1.set(x, y);
            // the first finger only starts a pinch while another finger is down
            if (AppContext.input.isTouched()) {
                dragging = true;
                lastTouch1.set(touch1);
                lastTouch2.set(touch2);
            } else dragging = false;
        } else {
            // Pointer 1 always starts a pinch, and touch1 keeps whatever position pointer 0 last
            // reported.
            touch2.set(x, y);
            dragging = true;
            lastTouch1.set(touch1);
            lastTouch2.set(touch2);
        }

        if (dragging) {
            // Both distances reset to the current gap, so the first ratio in onTouchDown is
            // measured from where the pinch began.
            lastDistance = startDistance = lastTouch1.dst(lastTouch2);
        }

        return true;
    }

    @Override
    public final boolean onTouchDown(int screenX, int screenY, int pointer) {
        float x = screenX, y = screenY;
        if (pointer > 1) return false;
        if (pointer == 0) {
            touch1.set(x, y);
        } else {
            touch2.set(x, y);
        }
        if (dragging) {
            if (listener != null) {
                // A last distance of 200 and a new distance of 250 give 1.25; lastDistance then
                // becomes 250, so the next move is measured from there. A zero last distance gives
                // Infinity or NaN rather than an exception.
                float distance = touch1.dst(touch2);
                // scale relative to the previous distance
                float scale = distance / lastDistance;
                boolean result = listener.onZoom(scale);
                lastDistance = distance;
                return result;
            }
        }
        // Returns false when no pinch is active or no listener is set.
        return false;
    }

    @Override
    public final boolean onTouchDragged(int screenX, int screenY, int pointer, int button) {
        if (pointer > 1) return false;
        // Any drag from pointer 0 or 1 ends the pinch, and the result is false in every case.
        if (dragging) {
            dragging = false;
            return false;
        }
        return false;
    }
}
