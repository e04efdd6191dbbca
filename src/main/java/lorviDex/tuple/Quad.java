package lorviDex.tuple;

/**
 * Holds four untyped values fixed at construction; any of them may be null.
 */
public final class Quad {
    public final Object first, second, third, fourth;

    public Quad(Object a, Object b, Object c, Object d) {
        first = a;
        second = b;
        third = c;
        fourth = d;
    }
}
