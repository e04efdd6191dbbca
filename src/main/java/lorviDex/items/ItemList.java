/*
 * Raw list of Item whose totalItemCount sums each element's items size; a non-Item element throws
 * ClassCastException.
 */
package lorviDex.items;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class ItemList extends ArrayList {

    public final int totalItemCount() {
        int total = 0;
        for (Item item : (Iterable<Item>) this) {
            total += item.items.size();
        }
        return total;
    }
}
