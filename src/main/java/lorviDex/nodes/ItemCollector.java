/*
 * NodeSource that NodeFactory creates for one Request; it keeps that factory and request, and
 * AccessibilityProvider returns its getItems result for text searches.
 */
package lorviDex.nodes;

import java.util.ArrayList;
import java.util.List;

final class ItemCollector implements NodeSource {
    final NodeFactory owner;
    final Request request;

    ItemCollector(NodeFactory nodeFactory, Request request) {
        this.owner = nodeFactory;
        this.request = request;
    }

    @Override // lorviDex.nodes.NodeSource
    public final List getItems() {
        ArrayList arrayList = new ArrayList();
        List list = null;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((Item) list.get(i)).value);
        }
        return arrayList;
    }
}
