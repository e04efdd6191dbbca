/*
 * Holds a name with an optional label and a new, empty item list; kind is 0 from both
 * constructors.
 */
package lorviDex.items;

import java.util.ArrayList;
import java.util.List;

public final class Item {

    public final int kind;
    public final String name;
    public final String label;
    public final List items;

    public Item(String name, String label) {
        this.items = new ArrayList();
        this.kind = 0;
        this.name = name;
        this.label = label;
    }

    public Item(String name) {
        this(name, null);
    }
}
