/*
 * Supplies the item list that AccessibilityProvider returns for text searches.
 */
package lorviDex.nodes;

import java.util.List;

interface NodeSource {
    List getItems();
}
