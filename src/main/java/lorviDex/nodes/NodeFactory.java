/*
 * Builds a new AccessibilityProvider for each request, backed by an ItemCollector that holds this
 * factory and the request.
 */
package lorviDex.nodes;

final class NodeFactory extends DefaultFactory {
    @Override // lorviDex.nodes.DefaultFactory
    public final Object create(Request request) {
        ItemCollector collector = new ItemCollector(this, request);
        return new AccessibilityProvider(collector);
    }
}
