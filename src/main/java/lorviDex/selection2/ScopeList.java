/*
 * An ArrayList of scope IDs with a modified flag and an optional label; isAllScopes is true if any
 * entry equals -1.
 */
package lorviDex.selection2;

import java.util.ArrayList;

public final class ScopeList extends ArrayList<Integer> {
    public boolean modified = false;
    public String label = null;

    public final boolean isAllScopes() {
        for (Integer i : this) {
            if (i == -1) return true;
        }
        return false;
    }
}
