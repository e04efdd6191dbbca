/*
 * Builds a tree of menu entries. Factory methods fill the name, label, kind and alignment, chained
 * setters return the item itself, and filterByKind prunes the whole tree in place by kind.
 */
package lorviDex.control;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final public class MenuItem {

    final public String name;
    public String label = null;
    public String valueText = null;
    /**
     * Untyped list; filterByKind casts every element to MenuItem.
     */
    public final List children = new ArrayList();
    @ItemAlignment
    public int alignment = 2;
    @ItemKind
    public int kind = 0;

    private MenuItem(String itemName) {
        this.name = itemName;
    }

    private MenuItem(String itemName, String itemLabel, @ItemKind int itemKind, @ItemAlignment int itemAlign) {
        this(itemName);
        this.label = itemLabel;
        this.valueText = null;
        this.alignment = itemAlign;
        this.kind = itemKind;
    }

    static public MenuItem empty() {
        return new MenuItem((String) null);
    }

    /**
     * The name takes the text; the label stays null, with kind 0 and alignment 1.
     */
    static public MenuItem withLabel(String labelText) {
        return new MenuItem(labelText, null, 0, 1);
    }

    /**
     * The name takes the label text and the label takes the second argument, with kind 1 and
     * alignment 2; valueText stays null.
     */
    static public MenuItem withLabelAndValue(String labelText, String valueText) {
        return new MenuItem(labelText, valueText, 1, 2);
    }

    final public MenuItem addChild(MenuItem child) {
        this.children.add(child);
        return this;
    }

    final public MenuItem setValueText(int value) {
        this.valueText = String.valueOf(value);
        return this;
    }

    /**
     * Sets the key the chosen child's valueText is stored under.
     */
    final public MenuItem setKey(String key) {
        this.label = key;
        return this;
    }

    final public MenuItem setKind(@ItemKind int itemKind) {
        this.kind = itemKind;
        return this;
    }

    final public MenuItem filterByKind(@ItemKind int itemKind) {

        // Copies the children and clears the live list so the loop can refill it with the ones
        // kept.
        List copy = new ArrayList(this.children);
        this.children.clear();

        Iterator childIterator = copy.iterator();
        while (childIterator.hasNext()) {
            Object obj = childIterator.next();
            MenuItem child = (MenuItem) obj;
            // Each child is filtered before its own kind is tested, so dropped subtrees are pruned
            // too. For example, filtering by 1 over kinds 0, 1 and 2 keeps the first two.
            child.filterByKind(itemKind);
            // kind 0 matches every filter; other kinds must match exactly
            if (itemKind != 0) {
                if (child.kind != 0) {
                    if (child.kind != itemKind) {
                        continue;
                    }
                }
            }
            this.children.add(child);
        }

        return this;
    }
}
