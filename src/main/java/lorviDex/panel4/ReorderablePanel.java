/*
 * Lets the user drag a child sideways to a new place in a horizontal row. touchDown picks the
 * child under the press. touchDragged starts a drag once the finger passes Dimens.dragThreshold,
 * then moves the child and picks a drop index. touchUp moves the child in the list, calls
 * reorderHandler with the old and new index, and lays out again. selectedIndex and targetIndex
 * carry state between these calls.
 */
package lorviDex.panel4;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.gesture.TapGesture;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.Rect;

public final class ReorderablePanel extends GroupPanel implements IndexListener {

    private BaseWidget selected = null;
    private int selectedIndex = -1;
    // Contains child count
    private int targetIndex = -1;

    public IndexListener listener;
    private boolean dragging = false;
    private float grabOffset, touchStartX, grabX, grabWidth;
    // Gestures
    private TapGesture gesture = new TapGesture(this, null, this);

    // Support markers
    private final Rect dropMarker = new Rect();

    // Drop event handler
    private final PointListener reorderHandler;

    public ReorderablePanel(GameRoot owner, PointListener sendback) {
        super(owner);
        this.reorderHandler = sendback;
    }

    @Override
    public final void layout() {
        LinearLayout root = new HorizontalLayout(0, Dimens.spacing);
        root.crossMode = 1;
        for(BaseWidget child : children)
        root.addChild(child);
        // The drop marker spans the panel's height and is one Dimens.unit wide; only its left edge
        // is set during a drag.
        root.prepare().place(x, y, width, height);
        // Marker placements
        dropMarker.top = y;
        dropMarker.height = height;
        dropMarker.width = Dimens.unit;
    }

    // Input controls: as in BaseWidget, a press comes to onTouchUp, a move to onTouchDown and a
    // release to onTouchDragged
    @Override
    public final boolean onTouchDown(int screenX, int screenY, int pointer) {
        return touchDraggedInternal(screenX, screenY, pointer);
    }

    @Override
    public final boolean onTouchDragged(int screenX, int screenY, int pointer, int button) {
        return touchUpInternal(screenX, screenY, pointer, button);
    }

    @Override
    public final boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
        return touchDownInternal(screenX, screenY, pointer, button);
    }

    // Implementations
    @Override
    public final boolean touchDown(float tx, float ty, int taps) {
        gesture.touchDown();
        // The touch is offset by the panel's x and y to match child positions; the loop has no
        // break, so the last child hit wins.
        float dragX = tx + x;
        float dragY = ty + y;
        selectedIndex = -1;
        for(int i = 0; i < children.size(); i ++) {
            BaseWidget item = children.get(i);
            if(item.x <= dragX && item.y <= dragY &&
            (item.x + item.width) >= dragX &&
            (item.y + item.height) >= dragY) {
                selectedIndex = i;
                selected = item;
                grabX = item.x; 
                grabWidth = item.width;
            }
        }
        if(selectedIndex == -1) return false;
        touchStartX = dragX;
        return true;
    }

    @Override
    public final void touchDragged(float tx, float ty) {
        gesture.onDrag(tx, ty);
        if(!containsRelative(tx, ty)) return;
        float dragX = tx + x;
        // Begin drag
        if(!dragging && Math.abs(touchStartX - dragX)
        > Dimens.dragThreshold) {
            dragging = true;
            grabOffset = children.get(selectedIndex).x - dragX;
            gesture.cancel();
            return;
        }
        if(!dragging || selectedIndex < 0) return;
        gesture.cancel();
        BaseWidget target = children.get(selectedIndex);

        // Continue drag
        target.place(Math.max(grabOffset + dragX, 0),
        target.y, target.width, target.height);

        // No drop location presence
        targetIndex = -1;
        // Test all possible drop locations
        for(int i = 0; i < children.size(); i ++) {
            float xa, ya;
            xa = i == selectedIndex ?
            grabX : children.get(i).x;
            ya = i == selectedIndex ?
            grabWidth : children.get(i).width;
            // A child is the drop place when the touch lies left of its middle; the dragged child
            // uses its position from the press. Example: children of width 100 at x 0, 110 and
            // 220, with child 0 dragged to 170. 170 is not below 50 or 160 but is below 270, so
            // targetIndex is 2.
            boolean proved = dragX < xa + ya * 0.5f;
            if(proved) {
                targetIndex = i;
                dropMarker.left = xa - Dimens.spacing;
            }
            if(proved) break;
        }
        // Attach to end of the panel
        if(targetIndex == -1) {
            // When the touch is past the middle of every child, the drop index is the child count
            // and the marker goes to the last child's right edge.
            targetIndex = children.size();
            BaseWidget last = children.get
            (targetIndex - 1);
            dropMarker.left = last.x + last.width;
        }
    }

    @Override
    public final void touchUp(float tx, float ty, int pointer) {
        selected = null;
        gesture.release();
        dragging = false;
        if(selectedIndex == -1 ||
        targetIndex == -1) return;
        // The dragged child is removed before insertion, so a later index shifts down by one. In
        // the example above, 2 becomes 1, placing the child between the former second and third.
        if(targetIndex > selectedIndex) 
        targetIndex -= 1;
        // Change order
        BaseWidget target = children.get(selectedIndex);
        children.remove(selectedIndex);
        children.add(targetIndex, target);
        // Callback
        if(reorderHandler != null)
        reorderHandler.onPoint(selectedIndex, targetIndex);
        // Cleanups
        layout();
        dragging = false;
        targetIndex = -1;
        dropMarker.left = 0;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The held child is drawn again after all the children, so it appears above its neighbours
        // while it is moved.
        if(selected != null) selected.draw(batch, parentAlpha);
        batch.setPackedColor(skin.labelColor);
        if(dragging)
        batch.draw(sharedBatch, dropMarker.left,
        dropMarker.top, dropMarker.width, dropMarker.height);
    }

    @Override
    public final void onIndex(int numClicks) {
        dragging = false;
        // The listener receives the selected child's index, not the click count passed in.
        listener.onIndex(selectedIndex);
    }

}
