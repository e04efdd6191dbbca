/*
 * Shows toggle-button rows in a vertical scroll pane with at most one row checked. Rows come from
 * setItems, setObjects, addItem or an observable model, whose add, change and remove events keep
 * cells in step, and each cell's click id equals its position. Selection goes through setSelected,
 * which unchecks the old row, checks the new one and, for user picks, writes the index to the
 * bound Value. Changes made through the Value come back via dataChanged. invalidate detaches from
 * both the binding and the model.
 */
package lorviDex.panel;

import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.observablelist.ListListener;
import lorviDex.observablelist.ObservableArrayList;
import lorviDex.observablelist.ObservableList;
import lorviDex.geometry2.LayoutItem;
import lorviDex.scroll.ScrollPaneBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.toggle.ButtonBase;
import lorviDex.toggle.ToggleButton;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;

import java.util.ArrayList;
import java.util.List;

public class SelectList extends GroupPanel implements ValueListener, ListListener, ClickListener, IndexListener {
    public ClickListener clickListener;
    public IndexListener changeListener;
    private ObservableArrayList model;
    private Value binding;
    protected final ScrollPaneBase listView;

    @Override
    public void dataChanged(Object data, Object source, Object other) {
        // A change this list made itself (source == this) is ignored, so writing the binding does
        // not loop back. Any other source scrolls to and checks the row; a non-null source also
        // writes the binding back with this as the source, while a null source does not.
        Integer index = (Integer) data;
        if (source != this) {
            ensureVisible(index);
            setSelected(index, source != null);
        }
    }

    /**
     * Holds the same buttons in the same order as listView, so a cell's index is also its row
     * position.
     */
    protected final List cells;
    protected int selectedIndex = -1;
    private boolean selectable = true;

    public SelectList(GameRoot owner) {
        super(owner);
        // -1 on both axes: the list takes the space its parent offers and scrolls its rows in it.
        colorRef.y = -1;
        colorRef.x = -1;
        cells = new ArrayList();
        listView = new VerticalScrollPane(owner);
        addChild(listView);
    }

    public final List getCells() {
        return cells;
    }

    public final void setBinding(Value binding) {
        this.binding = binding;
        if (binding == null) return;
        binding.addListener(this);
        Integer value = (Integer) binding.getValue();
        // Applies the bound index without writing it back to the binding.
        setSelected(value, false);
    }

    public final void setItems(String[] items) {
        // Missing cells are added blank, then every given text is written. Extra existing cells
        // keep their old text: 2 cells and 5 items add 3 cells, while 5 cells and 2 items only
        // relabel the first two.
        int addCount = items.length - cells.size();
        if (addCount > 0) {
            for (int i = 0; i < addCount; i++) {
                addItem("");
            }
        }
        for (int i = 0; i < items.length; i++) {
            ((ButtonBase) cells.get(i)).setText(items[i]);
        }
    }

    public final void setModel(ObservableArrayList model) {
        this.model = model;
        model.addListener(this);
        // Existing model entries are added as if each had just arrived; later additions come
        // through onItemAdded.
        for (int i = 0; i < model.size(); i++) {
            this.onItemAdded(model.get(i));
        }
    }

    @Override
    public final void invalidate() {
        if (this.binding != null) {
            this.binding.removeListener(this);
        }
        if (this.model != null) {
            this.model.removeListener(this);
        }
    }

    public final void clearItems() {
        // Drops the cells and the pane's children and clears the selection; the model and binding
        // stay attached.
        cells.clear();
        listView.clearChildren();
        selectedIndex = -1;
    }

    public final void setObjects(Object[] objects) {
        for (Object item : objects) {
            addItem(item.toString());
        }
    }

    public final void addItem(String item) {
        addCell(createCell(item));
    }

    public final void addCell(ToggleButton toggleButton2) {
        ToggleButton toggleButton = toggleButton2;
        // The click id is the cell's position, matching its index in cells.
        toggleButton.clickId = cells.size();
        toggleButton.onCheckedChange = this;
        toggleButton.onClickListener = this;
        cells.add(toggleButton);
        listView.appendChild(toggleButton);
        // Layout is skipped while the list has no area.
        if (width > 0 && height > 0) layout();
    }

    protected ToggleButton createCell(String item) {
        return new ToggleButton(this.owner, item);
    }

    @Override
    public void layout() {
        // Cells are stacked with spacing and placed with unbounded height, so they keep their full
        // content height inside the pane. The pane then gets the visible box, and the current
        // selection is scrolled into view.
        LinearLayout layout = new VerticalLayout(0, Dimens.spacing);
        layout.crossMode = 1;
        for (BaseWidget cell : (List<BaseWidget>) cells) {
            layout.addChild(cell);
        }
        layout.prepare().place(x, y, width, Float.MAX_VALUE);
        listView.place(x, y, width, height);
        ensureVisible(selectedIndex);
    }

    public final void ensureVisible(int index) {
        // Out-of-range indexes, including -1, are ignored.
        if (index < 0 || index >= cells.size()) return;
        listView.scrollToChild(index);
    }

    @Override
    public void onClick(int index) {
        // When selectable, a click selects the row and writes the binding before clickListener
        // hears about it.
        if (selectable) setSelected(index, true);
        if (clickListener != null) clickListener.onClick(index);
    }

    @Override
    public final void onIndex(int index) {
        if (changeListener != null) changeListener.onIndex(index);
    }

    public final void select(int index) {
        setSelected(index, true);
    }

    private void setSelected(int index, boolean change) {
        // Reselecting the current index returns early unless it is a pick, which writes the
        // binding again.
        if (this.selectedIndex == index && !change) return;
        int count = cells.size();
        // Any out-of-range index other than -1 still unchecks the old row but leaves selectedIndex
        // unchanged.
        if (selectedIndex >= 0 && selectedIndex < count) {
            ((ButtonBase) cells.get(selectedIndex)).setChecked(false);
        }
        if (index >= 0 && index < count) {
            ButtonBase toggleBar = ((ButtonBase) cells.get(index));
            toggleBar.setChecked(true);
            selectedIndex = index;
        } else if (index == -1) {
            selectedIndex = -1;
        }
        // The binding receives the requested index even when it was out of range.
        if (binding != null && change) {
            binding.setValue(index, this);
        }
    }

    @Override
    public final void onItemAdded(Object o) {
        addItem(o.toString());
    }

    @Override
    public final void onListChanged(ObservableList values) {
        // Only existing rows are relabelled; values must hold at least cells.size() entries.
        for (int i = 0; i < cells.size(); i++) {
            Object item = values.get(i);
            ((ButtonBase) cells.get(i)).setText(item.toString());
        }
    }

    @Override
    public final void onItemRemoved(int index) {
        // Indexes past the cells are ignored. Later cells get their click ids shifted down, and
        // the selection index follows its row, or is cleared if the selected row was removed.
        if (index >= cells.size()) return;
        BaseWidget comp = (BaseWidget) cells.remove(index);
        synchronized (listView.children) {
            listView.children.remove(comp);
        }
        for (int i = index; i < cells.size(); i++) {
            ((ToggleButton) cells.get(i)).clickId = i;
        }
        if (selectedIndex == index) {
            selectedIndex = -1;
        } else if (selectedIndex > index) {
            selectedIndex--;
        }
        if (width > 0 && height > 0) layout();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    @Override
    public void touchDragged(float x, float y) {}
    @Override
    public void touchUp(float x, float y, int pointer) {}
    @Override
    public LayoutItem createDrawable() {
        return null;
    }
}
