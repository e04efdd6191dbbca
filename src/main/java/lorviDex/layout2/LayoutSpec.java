package lorviDex.layout2;

/**
 * The name and id a new layout page is built with.
 */
public final class LayoutSpec {

    public final String name;
    public final String id;

    public LayoutSpec(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
