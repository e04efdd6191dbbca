/*
 * Callbacks for additions, removals and replacements in an observable list.
 */
package lorviDex.observablelist;

public interface ListListener {
    void onItemRemoved(int index);
    void onListChanged(ObservableList list);
    void onItemAdded(Object item);
}
