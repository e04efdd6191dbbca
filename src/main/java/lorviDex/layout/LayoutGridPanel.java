/*
 * Editor surface that stacks an item grid over a background grid box, both placed over the whole
 * panel. Clicks on items go to the supplied listener, and addElement appends a control to the item
 * grid.
 */
package lorviDex.layout;

import lorviDex.controls.AbstractControl;
import lorviDex.layout2.ItemPanel;
import lorviDex.listeners.ClickListener;
import lorviDex.scene3.GridBox;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

final class LayoutGridPanel extends GroupPanel {
    final ItemPanel layoutGrid;
    private final GridBox itemsView;

    LayoutGridPanel(GameRoot root, ClickListener listener) {
        super(root);
        this.itemsView = new GridBox(this.owner);
        this.layoutGrid = new ItemPanel(root);
        this.layoutGrid.clickHandler = listener;
        // Added first, so the item grid added after it sits above it.
        this.addChild(this.itemsView);
        this.addChild(this.layoutGrid);
    }

    @Override
    public final void layout() {
        this.itemsView.place(x, y, width, height);
        this.layoutGrid.place(x, y, width, height);
    }

    final void addElement(AbstractControl element) {
        this.layoutGrid.addItem(element);
    }
}
