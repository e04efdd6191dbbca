/*
 * A per-level listener that keeps a ChoiceTreePanel's lower selection lists in step with a changed
 * selection. When its level's slot changes, it finds that level's node by following the selections
 * above it, records the chosen child's value text under the node's key, refills the next list with
 * that child's children and resets the next slot to 0. That reset fires the next level's listener,
 * so the change cascades down the tree.
 */
package lorviDex.options3;

import lorviDex.control.MenuItem;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.panel.SelectList;

import java.util.List;

final class ChoiceListener implements ValueListener {
    private final int index;
    final ChoiceTreePanel owner;

    @Override
    public final void dataChanged(Object value, Object contextSource, Object extraData) {
        Integer intValue = (Integer) value;
        // The panel's own restore writes pass the panel as the source and are skipped here. The
        // constructor's replay passes null, so it is handled.
        if (contextSource != this.owner) {
            ChoiceTreePanel panel = this.owner;
            int depth = this.index;
            int selectedIndex = intValue;
            MenuItem currentNode = panel.root;
            // Walk down to this level's node along the current selections
            if (depth > 0) {
                for (int i = 0; i < depth; ++i) {
                    int parentSelection = (Integer) ((Value) panel.slots.get(i)).getValue();
                    currentNode = (MenuItem) currentNode.children.get(parentSelection);
                }
            }
            // An index past the node's children is ignored, and nothing is written.
            if (currentNode.children.size() > selectedIndex) {
                MenuItem selectedChild = (MenuItem) currentNode.children.get(selectedIndex);
                if (currentNode.label != null) {
                    panel.resolver.put(currentNode.label, selectedChild.valueText);
                }
                depth++;
                if (depth != panel.selectors.size()) {
                    SelectList selectList = (SelectList) panel.selectors.get(depth);
                    selectList.clearItems();
                    // A childless choice leaves the next list empty and its slot unchanged.
                    if (selectedChild.children.size() != 0) {
                        for (MenuItem child : (List<MenuItem>) selectedChild.children) {
                            selectList.addItem(child.name);
                        }
                        ((Value) panel.slots.get(depth)).setValue(0, (Object) null);
                    }
                }
            }
        }
    }

    ChoiceListener(ChoiceTreePanel treePanel, int index) {
        this.owner = treePanel;
        this.index = index;
    }
}
