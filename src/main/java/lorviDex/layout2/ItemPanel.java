/*
 * Shows a control list as ResizableBox wrappers that report clicks and size or position changes
 * back to this panel. Each box carries its control's index in the full control list, hidden
 * controls included, while children holds only the visible ones. dragItem and placeItem turn the
 * reported pixels into cell counts and write them to the control's label or main geometry,
 * depending on the mode. reindex restores the box indices after boxes are reordered or removed.
 */
package lorviDex.layout2;

import lorviDex.controls.AbstractControl;
import lorviDex.controls.ControlList;
import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.IntPoint;
import lorviDex.listeners.ClickListener;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.scene3.ResizableBox;
import lorviDex.text.CollectionUtils;

public final class ItemPanel extends LayoutView implements ClickListener, DragListener {

    public ClickListener clickHandler;
    public boolean collapsed;

    public ItemPanel(GameRoot root) {
        super(root);
        collapsed = false;
    }

    /**
     * The box is found by searching, because hidden controls have no box, while the control list
     * is moved by id directly.
     */
    public final void moveToFront(int id) {
        int index = indexOfId(id);
        CollectionUtils.moveElement(children, index, 0);
        CollectionUtils.moveElement(layout, id, 0);
        reindex();
    }

    public final void moveToEnd(int id) {
        int index = indexOfId(id);
        CollectionUtils.moveElement(children, index, children.size() - 1);
        CollectionUtils.moveElement(layout, id, layout.size() - 1);
        reindex();
    }

    /**
     * Returns the child position of the box whose layout index is id, or -1 when no visible box
     * carries it.
     */
    public final int indexOfId(int id) {
        for (int i = 0; i < children.size(); i++) {
            ResizableBox box = (ResizableBox) children.get(i);
            if (box.index == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks the whole control list with two counters, and hidden controls advance only the layout
     * index. With controls A, hidden B and C, the two boxes get 0 and 2. This relies on children
     * being in the same order as the visible controls.
     */
    private void reindex() {
        int childIndex = 0;
        int layoutIndex = 0;
        for (AbstractControl ac : layout) {
            if (!ac.checkVisibility(mode)) {
                ++layoutIndex;
                continue;
            }
            ResizableBox box = (ResizableBox) children.get(childIndex);
            box.index = layoutIndex;
            ++layoutIndex;
            ++childIndex;
        }
    }

    @Override
    public final void removeItem(int index) {
        super.removeItem(index);
        // Once the child is gone, the boxes after it are renumbered against the control list.
        reindex();
    }

    @Override
    public final void addChild(ControlList controlList) {
        // Touch input stays off until layout() places the new boxes and sets enabled again.
        enabled = false;
        children.clear();
        layout = controlList;
        // index counts every control, so it matches the index that getControl expects in dragItem
        // and placeItem.
        int index = 0;
        for (AbstractControl ac : controlList) {
            if (!ac.checkVisibility(mode)) {
                ++index;
                continue;
            }
            BaseWidget widget = ac.buildView(owner);
            ResizableBox box = new ResizableBox(widget);
            box.collapsed = collapsed;
            box.changeListener = this;
            box.index = index;
            box.clickListener = this;
            box.layout = grid;
            children.add(box);
            ++index;
        }
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    //<editor-fold desc="implementations">
    @Override
    public final void onClick(int index) {
        // clickHandler must be set before the first click reaches a box.
        clickHandler.onClick(index);
    }

    @Override
    public final void dragItem(final int layoutIndex, final float dx, final float dy, FloatPoint wh) {
        AbstractControl control = layout.getControl(layoutIndex);
        if (wh.x > width) wh.x = width - dx;
        if (wh.y > height) wh.y = height - dy;
        IntPoint min = control.getMinSize();
        IntPoint max = control.getPreferredSize();
        // Sizes convert without the origin offset, so a 500 by 120 box with 250 by 60 cells
        // becomes 2 by 2.
        IntPoint grid = this.grid.pointToGrid(wh.x, wh.y, true);
        // keep the size in cells between the control's minimum and preferred size
        int gridX = Math.max(min.x, Math.min(max.x, grid.x));
        int gridY = Math.max(min.y, Math.min(max.y, grid.y));
        // Mode 1 edits the label geometry and any other mode edits the main geometry, matching
        // what layout() reads.
        if (mode == 1) {
            control.labelSize.x = gridX;
            control.labelSize.y = gridY;
        } else {
            control.size.x = gridX;
            control.size.y = gridY;
        }
        // wh is rewritten only when the limits changed the count, so the box snaps to the clamped
        // size; otherwise the dragged size stays.
        if (gridX != grid.x || gridY != grid.y) {
            FloatPoint gridToPoint = this.grid.gridToPoint(gridX, gridY, true);
            wh.x = gridToPoint.x;
            wh.y = gridToPoint.y;
        }
    }

    @Override
    public final void placeItem(final int index, FloatPoint tl) {
        AbstractControl control = layout.getControl(index);
        // Positions carry the origin offset, so tl is taken relative to the panel's x and y before
        // it is rounded to a cell.
        IntPoint grid = this.grid.pointToGrid(tl.x, tl.y, false);
        if (mode == 1) {
            control.labelPosition.x = grid.x;
            control.labelPosition.y = grid.y;
        } else {
            control.position.x = grid.x;
            control.position.y = grid.y;
        }
    }

    @Override
    public final boolean onTouchUp(final int x, final int y, final int pointer, final int button) {
        if (!enabled) return false;
        // Later children are asked first, and the first one that accepts ends the search.
        for (int i = children.size() - 1; i >= 0; i--) {
            if (((BaseWidget) children.get(i)).onTouchUp(x, y, pointer, button)) {
                return true;
            }
        }
        return false;
    }
    //</editor-fold>
}
