package lorviDex.ui;

import lorviDex.gl.AppContext;
import lorviDex.gl.InputAdapter;
import com.badlogic.gdx.math.i;

/**
 * InputAdapter with pinch to zoom support
 */
public final class PinchZoomListener extends InputAdapter {
    public boolean dragging;
    final ZoomCallback listener;
    private final i touch1 = new i();
    private final i touch2 = new i();
    private final i lastTouch1 = new i();
    private final i lastTouch2 = new i();
    private float startDistance, lastDistance;

    public PinchZoomListener( ZoomCallback listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
        float x = screenX, y = screenY;
        // Only pointers 0 and 1 are tracked. Any other pointer is ignored.
        if (pointer > 1) return false;
        if (pointer == 0) {
            touch1.a(x, y);
            // the first finger only starts a pinch while another finger is down
            if (AppContext.input.isTouched()) {
                dragging = true;
                lastTouch1.a(touch1);
                lastTouch2.a(touch2);
            } else dragging = false;
        } else {
            touch2.a(x, y);
            dragging = true;
            lastTouch1.a(touch1);
            lastTouch2.a(touch2);
        }

        if (dragging) {
            // Both distances restart from the stored finger positions, so zooming begins at scale
            // 1.
            lastDistance = startDistance = lastTouch1.b(lastTouch2);
        }

        return true;
    }

    @Override
    public final boolean onTouchDown(int screenX, int screenY, int pointer) {
        float x = screenX, y = screenY;
        if (pointer > 1) return false;
        if (pointer == 0) {
            touch1.a(x, y);
        } else {
            touch2.a(x, y);
        }
        if (dragging) {
            if (listener != null) {
                float distance = touch1.b(touch2);
                // scale relative to the previous distance
                float scale = distance / lastDistance;
                boolean result = listener.onZoom(scale);
                // Each scale is incremental, so the product of successive scales gives the total
                // change.
                lastDistance = distance;
                return result;
            }
        }
        return false;
    }

    @Override
    public final boolean onTouchDragged(int screenX, int screenY, int pointer, int button) {
        if (pointer > 1) return false;
        if (dragging) {
            // A drag event on pointer 0 or 1 ends the pinch.
            dragging = false;
            return false;
        }
        return false;
    }
}
