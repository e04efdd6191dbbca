/*
 * Wraps a content widget in a bordered box that the user can move, or resize with four edge
 * handles, and snaps the result to a Snapper. containsPoint decides the gesture: a hit near a
 * handle sets activeHandle, otherwise a drag moves the box. Each drag applies new bounds through
 * applyBounds, which on any change clamps and snaps them in syncBounds and reports to the
 * DragListener. On release the box takes the snapped bounds itself. Presses that move less than a
 * unit are left to the tap helper, and onClick forwards this box's index to clickListener. When
 * collapsed, handles are neither drawn nor hit.
 */
package lorviDex.scene3;

import lorviDex.ui.BaseWidget;
import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;
import lorviDex.gesture.TapGesture;
import lorviDex.layout2.DragListener;
import lorviDex.layout2.Snapper;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;

public final class ResizableBox extends BaseWidget implements ClickListener {
    private final BaseWidget content;
    public DragListener changeListener;
    /**
     * Press position and size captured in touchDown. The anchor stays at the press point, so each
     * drag delta is measured from it.
     */
    private float anchorX, anchorY, pressX, pressY, startWidth, startHeight;
    public boolean collapsed = false;
    private final float handleColor = (Float) skin.radioStyle.first,
            activeHandleColor = (Float) skin.radioStyle.second;
    private FloatRect leftHandle = new FloatRect(), topHandle = new FloatRect(), rightHandle = new FloatRect(), bottomHandle = new FloatRect();
    private int activeHandle = 0; // 0 = move, 1 = left, 2 = right, 3 = top, 4 = bottom
    public Snapper layout;
    public ClickListener clickListener;
    public int index; // item index
    private final TapGesture touchHelper = new TapGesture(this, this, null);

    public ResizableBox(BaseWidget w) {
        super(w.owner);
        this.content = w;
    }

    @Override
    public void invalidate() {
        content.invalidate();
    }

    @Override
    public FloatPoint getPreferredSize() {
        return content.getPreferredSize();
    }

    @Override
    public final void place(float x, float y, float width, float height) {
        super.place(x, y, width, height);
        // External placement moves the content along without snapping or notifying.
        content.place(x, y, width, height);
    }

    private void applyBounds(float x, float y, float width, float height) {
        float oldX = this.x, oldY = this.y, oldWidth = this.width, oldHeight = this.height;
        // Unlike place, this does not move content directly: syncBounds places it only when the
        // bounds actually changed, using snapped values that this box does not store yet.
        super.place(x, y, width, height);
        if (oldX != x || oldY != y || oldWidth != width || oldHeight != height) {
            syncBounds(false);
        }
    }

    @Override
    public final void layout() {
        // Each handle is a 15-unit square centred on an edge midpoint and inset inside the box.
        // For example, with unit 1 a 100x60 box at 0,0 puts the left handle at 0, 22.5.
        float handleSizeKiller = Dimens.unit*15, handleSize = handleSizeKiller * 0.5f;
        leftHandle.left = x;
        leftHandle.top = y + height*0.5f - handleSize;
        leftHandle.width = handleSizeKiller;
        leftHandle.height = handleSizeKiller;
        rightHandle.left = x + width - handleSizeKiller;
        rightHandle.top = y + height*0.5f - handleSize;
        rightHandle.width = handleSizeKiller;
        rightHandle.height = handleSizeKiller;
        topHandle.left = x + width*0.5f - handleSize;
        topHandle.top = y;
        topHandle.width = handleSizeKiller;
        topHandle.height = handleSizeKiller;
        bottomHandle.left = x + width*0.5f - handleSize;
        bottomHandle.top = y + height - handleSizeKiller;
        bottomHandle.width = handleSizeKiller;
        bottomHandle.height = handleSizeKiller;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch sb, float delta) {
        content.draw(sb, delta);
        // A collapsed box uses the active color and shows only its outer border.
        sb.setPackedColor(collapsed ? activeHandleColor : handleColor);
        drawBorder(sb, x, y, width, height, Dimens.unit);
        if (collapsed) return;
        drawBorder(sb, leftHandle.left, leftHandle.top, leftHandle.width, leftHandle.height, Dimens.unit);
        drawBorder(sb, rightHandle.left, rightHandle.top, rightHandle.width, rightHandle.height, Dimens.unit);
        drawBorder(sb, topHandle.left, topHandle.top, topHandle.width, topHandle.height, Dimens.unit);
        drawBorder(sb, bottomHandle.left, bottomHandle.top, bottomHandle.width, bottomHandle.height, Dimens.unit);
    }

    @Override
    public boolean containsPoint(float x, float y) {
        // Handles are tested left, right, top, bottom with a 3-unit margin, and the first hit
        // wins. A body hit leaves activeHandle as it is; touchUp clears it after snapping.
        if (collapsed) return super.containsPoint(x, y);
        float margin = Dimens.unit * 3;
        if (leftHandle.containsPoint(x, y, margin)) {
            activeHandle = 1;
            return true;
        }
        if (rightHandle.containsPoint(x, y, margin)) {
            activeHandle = 2;
            return true;
        }
        if (topHandle.containsPoint(x, y, margin)) {
            activeHandle = 3;
            return true;
        }
        if (bottomHandle.containsPoint(x, y, margin)) {
            activeHandle = 4;
            return true;
        }
        return super.containsPoint(x, y);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        pressX = anchorX = x;
        pressY = anchorY = y;
        startWidth = width;
        startHeight = height;
        touchHelper.touchDown();
        return true;
    }

    @Override
    public void touchDragged(float x, float y) {
        // Moving a unit or more on either axis cancels the tap.
        if (Math.abs(x - pressX) >= Dimens.unit || Math.abs(y - pressY) >= Dimens.unit) {
            touchHelper.cancel();
        }
        float deltaX = x - anchorX;
        float deltaY = y - anchorY;
        if (activeHandle != 0 && !collapsed) {
            switch (activeHandle) {
                case 1:
                    // The left and top handles move that edge and shrink the size by the same
                    // delta.
                    applyBounds(this.x + deltaX, this.y, width - deltaX, height);
                    break;
                case 2:
                    // The right and bottom handles set the size from the starting size plus the
                    // delta; a start width of 100 dragged 20 to the right gives 120.
                    applyBounds(this.x, this.y, startWidth + deltaX, height);
                    break;
                case 3:
                    applyBounds(this.x, this.y + deltaY, width, height - deltaY);
                    break;
                case 4:
                    applyBounds(this.x, this.y, width, startHeight + deltaY);
                    break;
            }
        } else {
            applyBounds(this.x + deltaX, this.y + deltaY, width, height);
        }
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        touchHelper.release();
        // Without a snapper, a release only ends the tap, with no snapping or notification.
        if (layout == null) return;
        if (activeHandle == 0 && changeListener != null) {
                // Only moves report the new top-left through placeItem; resizes were already
                // reported during the drag.
                changeListener.placeItem(index, new FloatPoint(this.x, this.y)); // movement
        }
        // Snaps the final bounds and stores them in the box itself.
        syncBounds(true);
        activeHandle = 0;
    }

    private void syncBounds(boolean announce) {
        // clampRect supplies the top-left, and the bottom-right corner is snapped and turned back
        // into a size. For example, p = (10, 20) with a snapped corner of (110, 80) gives a size
        // of 100 x 60.
        FloatPoint p = layout.clampRect(x, y, width, height);
        FloatPoint size = layout.snapPoint(p.x + width, p.y + height);
        size.x -= p.x;
        size.y -= p.y;

        if (changeListener != null) changeListener.dragItem(index, p.x, p.y, size); // resize
        if (announce) super.place(p.x, p.y, size.x, size.y);
        if (content.x != p.x || content.y != p.y || content.width != size.x || content.height != size.y) {
            content.place(p.x, p.y, size.x, size.y);
        }
    }

    @Override
    public void onClick(int i) {
        // Reports this box's own index rather than the value passed in.
        if (clickListener != null) clickListener.onClick(index);
    }
}
