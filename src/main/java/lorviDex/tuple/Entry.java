/*
 * Key-value holder whose extra slot stays mutable and is null when built from two arguments.
 */
package lorviDex.tuple;

public class Entry {
    public final Object key;
    public final Object value;
    public Object extra;

    public Entry(Object k, Object v) {
        this(k, v, null);
    }

    public Entry(Object k, Object v, Object rest) {
        key = k;
        value = v;
        extra = rest;
    }
}
