/*
 * Builds a layout page from a spec's id and name.
 */
package lorviDex.layout2;

public final class LayoutFactory {

    public static LayoutPage create(LayoutSpec spec) {
        return new LayoutPage(spec.id, spec.name);
    }
}
