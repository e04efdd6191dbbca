/*
 * Holds a head and tail Entry, both reassignable.
 */
package lorviDex.tuple;

public class Link {
    public Entry head;
    public Entry tail;

    public Link(Entry first, Entry last) {
        head = first;
        tail = last;
    }
}
