/*
 * Holds two untyped values in final fields.
 */
package lorviDex.tuple;

public final class Pair {
    public final Object first, second;

    public Pair(Object a, Object b) {
        first = a;
        second = b;
    }
}
