/*
 * Factory whose create returns null for every request; NodeFactory overrides it.
 */
package lorviDex.nodes;

class DefaultFactory implements Factory {
    @Override // lorviDex.nodes.Factory
    public Object create(Request request) {
        return null;
    }
}
