/*
 * Base for custom widgets. It stores the bounds set by place, which then runs the subclass's
 * layout, and it keeps a preferred size for layout containers. It also turns raw screen events
 * into widget-relative touch calls. A press is captured for one pointer: touchDownInternal records
 * it, and the drag and release helpers answer only that pointer until the release clears it.
 */
package lorviDex.ui;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;
import lorviDex.geometry2.LayoutItem;
import lorviDex.gl.InputListener;
import lorviDex.listeners.Dimens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class BaseWidget implements InputListener, LayoutItem {

    /**
     * This is a texture region that drawBorder stretches. Every constructor overwrites it from its
     * owner's mix model, so the most recently built widget decides its value.
     */
    protected static TextureRegion sharedBatch;
    public static Theme skin;
    protected int pointerId;
    public final GameRoot owner;
    public boolean enabled = true;
    /**
     * Preferred size, with x as width and y as height, starting at one inset by one item height.
     */
    protected final FloatPoint colorRef = new FloatPoint(Dimens.inset, Dimens.itemHeight);
    protected boolean pressed = false;
    public float x, y, width, height;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onShow() {
        //empty
    }

    public BaseWidget(GameRoot owner) {
        this.owner = owner;
        sharedBatch = owner.mixModel.batch;
    }

    @Override
    public final FloatRect getBounds() {
        // Returns a new rectangle on each call, so changing it does not move the widget.
        return new FloatRect(x, y, width, height);
    }

    @Override
    public void setPreferredSize(float width, float height) {
        colorRef.setPosition(width, height);
    }

    @Override
    public void setPreferredWidth(float width) {
        colorRef.x = width;
    }

    @Override
    public void setPreferredHeight(float height) {
        colorRef.y = height;
    }

    @Override
    public FloatPoint getPreferredSize() {
        // Returns the stored point itself, so a caller that changes it changes this widget's
        // preferred size.
        return colorRef;
    }

    public boolean containsPoint(float pixelX, float pixelY) {
        // Edges count as inside: with x 10 and width 20, both 10 and 30 hit.
        return pixelX >= x &&
                pixelY >= y &&
                pixelX <= x + width &&
                pixelY <= y + height;
    }

    public final boolean containsRelative(float relativeX, float relativeY) {
        // Takes an offset from the widget's corner and tests it against the screen bounds.
        return containsPoint(x + relativeX, y + relativeY);
    }

    @Override
    public void place(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // Layout runs on every place, so subclasses lay out their children from the fields just
        // set.
        layout();
    }

    /** The name the screens call {@link #place} by. */
    public final void setBounds(float x, float y, float width, float height) {
        place(x, y, width, height);
    }

    @Override
    public boolean onKeyDown(int keycode, int unusedChar) {
        return false;
    }

    @Override
    public boolean onTouchUp(int x, int y, int pointer, int button) {
        return touchDownInternal(x, y, pointer, button);
    }

    @Override
    public boolean onTouchDown(int x, int y, int pointer) {
        return touchDraggedInternal(x, y, pointer);
    }

    @Override
    public boolean onTouchDragged(int x, int y, int pointer, int button) {
        return touchUpInternal(x, y, pointer, button);
    }

    public abstract boolean touchDown(float x, float y, int pointer);

    public abstract void touchUp(float x, float y, int pointer);

    public abstract void touchDragged(float x, float y);

    /**
     * A press starts only inside bounds, while enabled, and if touchDown accepts the
     * widget-relative point; the pointer is then captured.
     */
    protected final boolean touchDownInternal(int screenX, int screenY, int pointer, int button) {
        final float x = screenX;
        final float y = screenY;
        if (containsPoint(x, y) && enabled) {
            if (touchDown(x - this.x, y - this.y, button)) {
                // Capturing the pointer lets the drag and release helpers ignore other fingers.
                pointerId = pointer;
                pressed = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Only the captured pointer reaches touchDragged, in widget-relative coordinates.
     */
    protected final boolean touchDraggedInternal(int x, int y, int pointer) {
        if (pressed && pointer == pointerId) {
            touchDragged(x - this.x, y - this.y);
            return true;
        }
        return false;
    }

    protected final boolean touchUpInternal(int x, int y, int pointer, int button) {
        if (pressed && pointer == pointerId) {
            touchUp(x - this.x, y - this.y, button);
            pressed = false;
            // Together with pressed, this clears the capture, since -1 matches no pointer.
            pointerId = -1;
            return true;
        }
        return false;
    }

    protected abstract void layout();

    public boolean canFocus() {
        return false;
    }

    public void setFocused(boolean focused) {
        //empty
    }

    public abstract void draw(Batch sb, float parentAlpha);

    /**
     * Draws four strips of thickness border along the bottom, left, top and right edges,
     * overlapping at the corners. For a 100 by 50 box with border 2, that is 100x2 at the bottom,
     * 2x50 on the left, 100x2 at y+48 and 2x50 at x+98.
     */
    protected static void drawBorder(Batch sb, float x, float y, float width, float height, float border) {
        sb.draw(sharedBatch, x, y, width, border);
        sb.draw(sharedBatch, x, y, border, height);
        sb.draw(sharedBatch, x, y + height - border, width, border);
        sb.draw(sharedBatch, x + width - border, y, border, height);
    }
}
