/*
 * A Link that also carries a fixed name.
 */
package lorviDex.tuple;

public final class NamedLink extends Link {
    public final String name;

    public NamedLink(String name, Entry head, Entry tail) {
        super(head, tail);
        this.name = name;
    }
}
