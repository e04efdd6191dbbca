/*
 * Stacks ListItem rows with fixed height and spacing and lets the user drag a row by its grip to a
 * new position. A press on a grip records the row. Vertical movement past the drag threshold
 * starts dragging, after which the row follows the pointer and a thin drop marker is placed above
 * the first row whose middle lies below the pointer, or after the last row. On release the row is
 * moved within children, every click id is renumbered, rows are laid out again and the point
 * listener receives the old and new index. Row clicks and checked changes are forwarded to
 * clickListener and changeListener.
 */
package lorviDex.panel;

import lorviDex.ui.BaseWidget;
import lorviDex.ui.ColorUtil;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.widget.Rect;

import java.util.List;

public final class ReorderableList extends GroupPanel implements ClickListener, IndexListener {
    public ClickListener clickListener;
    private final PointListener itemListener;
    IndexListener changeListener;

    public ReorderableList(GameRoot owner, PointListener listener) {
        super(owner);
        this.itemListener = listener;
    }

    @Override
    public void layout() {
    }

    /**
     * Gesture state: pressedItem is drawn again on top while set. itemY and itemHeight keep the
     * pressed row's original slot, so drop testing still uses that slot while the row itself
     * moves.
     */
    private BaseWidget pressedItem = null;
    private float itemWidth = 0, itemY;
    private float itemHeight;
    /**
     * Both are -1 when idle. dropIndex ranges from 0 to the child count, where the count means
     * after the last row.
     */
    private int pressedIndex = -1, dropIndex = -1;
    private float dragOffset, pressY;
    private boolean dragging = false;

    public final boolean hasSelection() {
        return dragging || pressedIndex != -1;
    }

    /**
     * The new row's click id is its position at insertion. This list listens to both its clicks
     * and its checked changes and forwards them to its own listeners.
     */
    public final void addItem(String txt) {
        ListItem item = new ListItem(owner, txt, this.children.size(), this);
        item.setChangeListener(this);
        children.add(item);
    }

    @Override
    public final void place(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;

        layoutItems();
        super.place(x, y, width, this.height);
    }

    private void layoutItems() {
        float itemHeight = Dimens.itemHeight, spacing = Dimens.spacing, startY = this.y;
        int childCount = children.size();
        // For example, 3 rows of height 40 with spacing 8 give 3*40 + 2*8 = 136. With no rows the
        // result is -spacing.
        this.height = childCount * itemHeight + (childCount - 1) * spacing;
        for (BaseWidget w : (List<BaseWidget>) this.children) {
            w.place(x, startY, width, itemHeight);
            startY += itemHeight + spacing;
        }
        // The first row's grip width becomes the hit width for every row in touchDown.
        if (this.children.size() > 0) this.itemWidth = ((ListItem) this.children.get(0)).upperBar.width;
        this.dragRect.left = this.x;
        this.dragRect.width = this.width;
        // The drop marker spans the full width and is one unit tall; its top is set while
        // dragging.
        this.dragRect.height = Dimens.unit;
    }

    @Override
    public final void onShow() {
        for (int i = 0; i < children.size(); i++) {
            ((BaseWidget) children.get(i)).onShow();
        }
    }

    @Override
    public final boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
        super.onTouchUp(screenX, screenY, pointer, button);
        return touchDownInternal(screenX, screenY, pointer, button);
    }

    private boolean pressed = false;

    @Override
    public final boolean touchDown(float x, float y, int pointer) {
        // Local coordinates are converted to world ones to compare against child bounds. Only a
        // press inside a row's grip area (itemWidth wide) selects that row, and if bounds overlap
        // the last matching row wins.
        float worldX = this.x + x, worldY = this.y + y;
        pressed = true;
        pressedIndex = -1;
        for (int i = 0; i < children.size(); i++) {
            BaseWidget child = (BaseWidget) this.children.get(i);
            if (child.x <= worldX && child.y <= worldY && this.itemWidth + child.x >= worldX && child.height + child.y >= worldY) {
                pressedIndex = i;
                pressedItem = child;
                this.itemY = child.y;
                this.itemHeight = child.height;
            }
        }
        if (pressedIndex == -1) {
            return false;
        }
        // pressY stays in local coordinates so touchDragged can compare it with the local y for
        // the threshold.
        this.pressY = y;
        return true;
    }

    @Override
    public final boolean onTouchDown(int screenX, int screenY, int pointer) {
        super.onTouchDown(screenX, screenY, pointer);
        return touchDraggedInternal(screenX, screenY, pointer);
    }

    @Override
    public final boolean onTouchDragged(int screenX, int screenY, int pointer, int button) {
        super.onTouchDragged(screenX, screenY, pointer, button);
        return touchUpInternal(screenX, screenY, pointer, button);
    }

    private float highlightColor = Float.intBitsToFloat(ColorUtil.reverseBytes(skin.packedColor) & 0xFEFFFFFF);

    @Override
    public final void touchDragged(float x, float y) {
        if (!pressed) return;
        // The first move beyond the threshold only starts the drag and stores the offset between
        // the row's top and the pointer, so the row keeps its place relative to the finger.
        // Positions update from the next move on.
        if (!dragging && Math.abs(this.pressY - y) > Dimens.dragThreshold) {
            dragging = true;
            BaseWidget dragged = (BaseWidget) children.get(pressedIndex);
            this.dragOffset = dragged.y - y - this.y;
        } else if (dragging) {
            BaseWidget draggedItem = (BaseWidget) children.get(pressedIndex);
            // The dragged row's top is kept at 0 or above.
            draggedItem.place(draggedItem.x, Math.max(this.y + y + dragOffset, 0), draggedItem.width, draggedItem.height);

            dropIndex = -1;
            for (int i = 0; i < children.size(); i++) {
                float currentItemY, currentItemHeight;
                if (i == pressedIndex) {
                    currentItemY = itemY;
                    currentItemHeight = itemHeight;
                } else {
                    BaseWidget current = (BaseWidget) children.get(i);
                    currentItemY = current.y;
                    currentItemHeight = current.height;
                }
                // Slot i is chosen when the pointer lies above the middle of row i; for example, a
                // row at y 100 with height 40 catches pointers above 120. The marker sits in the
                // spacing gap above that row.
                boolean upHalf = this.y + y < currentItemY + currentItemHeight * 0.5f;
                if (upHalf) {
                    dropIndex = i;
                    dragRect.top = currentItemY - Dimens.spacing;
                    break;
                }
            }
            // The pointer is below every row's middle, so the drop goes after the last row.
            // Children is non-empty here because a row was pressed.
            if (dropIndex == -1) {
                dropIndex = children.size();
                final BaseWidget lastItem = (BaseWidget) children.get(dropIndex - 1);
                dragRect.top = lastItem.y + lastItem.height;
            }
        }
    }

    @Override
    public final void touchUp(float x, float y, int pointer) {
        pressedItem = null;
        if (pressedIndex != -1 && dropIndex != -1) {
            // Removing the row first shifts the later slots up by one, so a drop below it is
            // decremented. For example, moving index 1 to slot 4 of 5 rows ends at index 3.
            if (dropIndex > pressedIndex) {
                dropIndex--;
            }
            BaseWidget draggedItem = (BaseWidget) children.get(pressedIndex);
            children.remove(pressedIndex);
            children.add(dropIndex, draggedItem);

            for (int i = 0; i < children.size(); i++) {
                ((ListItem) children.get(i)).label.clickId = i;
            }

            layoutItems();
            // The listener receives the original index and the final index.
            if (itemListener != null) itemListener.onPoint(pressedIndex, dropIndex);
            dragging = false;
            pressedIndex = -1;
            dropIndex = -1;
            dragRect.top = 0;
        } else {
            // A release with no computed drop slot only clears the press state, and the row keeps
            // its place.
            dragging = false;
            pressedIndex = -1;
        }
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch sb, float delta) {
        super.draw(sb, delta);
        if (this.pressedItem != null) this.pressedItem.draw(sb, delta);
        // The highlight color is set even when no marker is drawn.
        sb.setPackedColor(highlightColor);
        if (this.dragging) sb.draw(sharedBatch, dragRect.left, dragRect.top, dragRect.width, dragRect.height);
    }

    @Override
    public void onIndex(int index) {
        if (changeListener != null) changeListener.onIndex(index);
    }

    @Override
    public void onClick(int index) {
        if (clickListener != null) clickListener.onClick(index);
    }

    private final Rect dragRect = new Rect();
}
