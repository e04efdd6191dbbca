/*
 * Shows a control list as widgets placed on a snapping grid. addChild builds one child per control
 * that is visible in the current mode, in list order, and disables input. layout() sizes the grid
 * to the panel, places the i-th child from the i-th visible control's cell position and size, and
 * re-enables input. refresh and addItem rebuild the children and lay them out again once the panel
 * has a size.
 */
package lorviDex.layout2;

import lorviDex.controls.AbstractControl;
import lorviDex.controls.ControlList;
import lorviDex.geometry.FloatPoint;
import lorviDex.geometry2.LayoutItem;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

public class LayoutView extends GroupPanel {

    protected final GridSnap grid;
    protected ControlList layout;
    protected int mode;

    public LayoutView(GameRoot root) {
        super(root);
        grid = new GridSnap();
        // Mode 1 selects the label position and size in layout() and in the drag handlers.
        mode = root.displayMode;
    }

    @Override
    public final void invalidate() {
        for (AbstractControl ac : layout) {
            ac.release();
        }
    }

    public void addChild(ControlList controls) {
        enabled = false;
        children.clear();
        layout = controls;
        for (AbstractControl ac : controls) {
            if (ac.checkVisibility(mode)) {
                addChild(ac.buildView(owner));
            }
        }
    }

    public final void refresh() {
        invalidate();
        addChild(layout);
        // With a zero width or height, setBounds would get zero columns or rows, so placement
        // waits until the panel has a real size.
        if (width > 0 && height > 0) {
            layout();
        }
    }

    public final void addItem(AbstractControl control) {
        layout.add(control);
        addChild(layout);
        if (width > 0 && height > 0) {
            layout();
        }
    }

    public void removeItem(int index) {
        // index is a child position, not a control-list index.
        children.remove(index);
    }

    @Override
    public final void layout() {
        grid.setBounds(x, y, width, height);
        FloatPoint tl, wh;
        int i = 0;
        for (AbstractControl ac : layout) {
            // Children exist only for visible controls, so i advances only here, which keeps each
            // child paired with its control.
            if (ac.checkVisibility(mode)) {
                if (mode == 1) {
                    // The position takes the origin offset and the size does not, giving the
                    // top-left corner and the width and height in pixels.
                    tl = grid.gridToPoint(ac.labelPosition, false);
                    wh = grid.gridToPoint(ac.labelSize, true);
                } else {
                    tl = grid.gridToPoint(ac.position, false);
                    wh = grid.gridToPoint(ac.size, true);
                }
                ((BaseWidget) children.get(i)).place(tl.x, tl.y, wh.x, wh.y);
                i++;
            }
        }
        enabled = true;
    }

    @Override
    public final LayoutItem createDrawable() {
        return null;
    }
}
