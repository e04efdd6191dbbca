/*
 * Shows a MenuItem tree as a row of selection lists, one per tree level, and stores each choice in
 * a ConfigMap under the label of the node the choice was made from. The constructor creates one
 * index slot per level, each with a ChoiceListener. It then preselects the path that matches the
 * stored values and builds the lists. If a path was found, it replays every slot so the listeners
 * fill the lower lists and write the values. Later user changes reach the map through the same
 * listeners.
 */
package lorviDex.options3;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.config.ConfigMap;
import lorviDex.control.MenuItem;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.panel.SelectList;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChoiceTreePanel extends GroupPanel {
    /**
     * Both lists are indexed by tree depth: slot i holds the index selected in list i.
     */
    final List selectors = new ArrayList<>();
    final List slots = new ArrayList<>();
    final ConfigMap resolver;
    final MenuItem root;

    public ChoiceTreePanel(GameRoot gameRoot, ConfigMap configMap, MenuItem menuItem) {
        super(gameRoot);
        this.colorRef.y = -1.0F;
        this.colorRef.x = Dimens.itemWidth;
        this.resolver = configMap;
        this.root = menuItem;
        this.addSlots(menuItem);
        boolean restored = this.selectPath(menuItem, 0);
        this.buildSelectors(menuItem, 0);
        // A tree that holds none of the stored values shows its first items as built and writes
        // nothing, so it keeps the value another tree under the same key restored.
        if (!restored) return;
        // Re-apply every level's selection so the listeners refresh the dependent lists
        List list = new ArrayList<>();
        Iterator iterator = slots.iterator();

        Value value;
        while (iterator.hasNext()) {
            value = (Value) iterator.next();
            list.add(value.getValue());
        }

        for (int index = 0; index < list.size(); ++index) {
            value = (Value) slots.get(index);
            Value selector = value;
            // A null source keeps ChoiceListener from skipping the change.
            selector.setValue(list.get(index), null);
        }

    }

    private void addSlots(MenuItem menuItem) {
        // One slot is created per edge on the longest root-to-leaf path. A root whose children
        // have children gives 2.
        int depth = countDepth(menuItem, 0);

        for (int level = 0; level < depth; ++level) {
            Value slot = ObservableValue.of(0);
            slot.addListener(new ChoiceListener(this, level));
            this.slots.add(slot);
        }

    }

    /**
     * Returns the depth of the deepest leaf below node. A leaf passed in at depth 0 returns 0.
     */
    private int countDepth(MenuItem node, int depth) {
        int maxDepth = depth;
        for (MenuItem child : (List<MenuItem>) node.children) {
            maxDepth = Math.max(this.countDepth(child, depth + 1), maxDepth);
        }

        return maxDepth;
    }

    /**
     * Returns whether any selection was made in this subtree. Matching indices are written into
     * the slots with the panel as the source.
     */
    private boolean selectPath(MenuItem node, int depth) {
        if (node.children.size() == 0) {
            return false;
        }
        Value observableInt = (Value) this.slots.get(depth);
        int selected;
        if (node.label == null) {
            // Without a key of its own, the node selects the last child whose subtree matched
            selected = -1;
            int index = 0;
            for (MenuItem child : (List<MenuItem>) node.children) {
                if (this.selectPath(child, depth + 1)) {
                    selected = index;
                }
                ++index;
            }
            if (selected != -1) {
                observableInt.setValue(selected, this);
            }
            return selected != -1;
        }
        selected = -1;
        for (int index = 0; index < node.children.size(); ++index) {
            MenuItem child = (MenuItem) node.children.get(index);
            if (child.valueText == null) {
                // Children without value text are containers; the first one whose subtree matches
                // is chosen.
                if (this.selectPath(child, depth + 1)) {
                    selected = index;
                    break;
                }
            } else {
                String stored = this.resolver.get(node.label, (String) null);
                // With nothing stored under the key, the first child that has value text is
                // chosen, so such a node still counts as restored.
                if (stored == null || child.valueText.equals(stored)) {
                    selected = index;
                    break;
                }
            }

        }

        if (selected != -1) {
            observableInt.setValue(selected, this);
            // Continues down the chosen child so the deeper slots are set too.
            this.selectPath((MenuItem) node.children.get(selected), depth + 1);
        }

        return selected != -1;
    }

    /**
     * A list is created only the first time a depth is reached in depth-first order, so its first
     * items come from the first node at that depth. ChoiceListener replaces them when a selection
     * changes.
     */
    private void buildSelectors(MenuItem node, int depth) {
        if (node.children.size() == 0) {
            return;
        }
        List selectors = this.selectors;
        if (depth >= selectors.size()) {
            SelectList selectList = new SelectList(this.owner);
            for (MenuItem child : (List<MenuItem>) node.children) {
                selectList.addItem(child.name);
            }
            selectors.add(selectList);
            this.addChild(selectList);
            selectList.setBinding((Value) this.slots.get(depth));
        }
        Iterator iterator = node.children.iterator();
        while (iterator.hasNext()) {
            MenuItem child = (MenuItem) iterator.next();
            this.buildSelectors(child, depth + 1);
        }

    }

    @Override
    public final void layout() {
        LinearLayout linearLayout = new HorizontalLayout(2, Dimens.spacing);
        linearLayout.crossMode = 1;
        for (BaseWidget baseWidget : (List<BaseWidget>) this.selectors) {
            // One item width per level; the layout scales the levels to share the panel's width.
            baseWidget.setPreferredWidth(Dimens.itemWidth);
            linearLayout.addChild(baseWidget);
        }
        linearLayout.prepare();
        linearLayout.place(this.x, this.y, this.width, this.height);
    }
}
