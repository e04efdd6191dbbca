/*
 * Hosts a ReorderableList inside a vertical scroll pane and keeps the pane from scrolling while a
 * row is pressed or dragged. After each touch event is passed to the children, the pane's lock
 * follows reorderList.hasSelection, and a press that selects a row stops any fling in progress.
 */
package lorviDex.panel;

import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.scroll.ScrollPaneBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;

public final class SelectorPanel extends GroupPanel {

    private final ScrollPaneBase list;
    public final ReorderableList reorderList;

    public SelectorPanel(final GameRoot owner, PointListener listener) {
        super(owner);
        list = new VerticalScrollPane(owner);
        reorderList = new ReorderableList(owner, listener);
        list.appendChild(reorderList);
        addChild(list);
    }

    public final void setChangeListener(IndexListener clickListener) {
        this.reorderList.changeListener = clickListener;
    }

    public final void clearItems() {
        // Removes rows without laying out again; call refreshLayout afterwards.
        reorderList.children.clear();
    }

    public final void refreshLayout() {
        // Skips layout while the panel has no real size, meaning a width or height of 1 or less.
        if (width > 1 && height > 1) layout();
    }

    public final void addItem(String item) {
        this.reorderList.addItem(item);
    }

    @Override
    public final void layout() {
        // The height of 1 is ignored: ReorderableList.place computes its own height from its rows.
        reorderList.place(x, y, width, 1);
        list.place(x, y, width, height);
    }

    @Override
    public boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
        boolean result = super.onTouchUp(screenX, screenY, pointer, button);
        list.locked = this.reorderList.hasSelection();
        return result;
    }

    @Override
    public boolean onTouchDown(int screenX, int screenY, int pointer) {
        boolean r = super.onTouchDown(screenX, screenY, pointer);
        if (reorderList.hasSelection()) {
            list.stopFling();
        }
        return r;
    }

    @Override
    public boolean onTouchDragged(int screenX, int screenY, int pointer, int button) {
        boolean result = super.onTouchDragged(screenX, screenY, pointer, button);
        list.locked = reorderList.hasSelection();
        return result;
    }
}
