package lorviDex.tuple;

/**
 * Holds seven untyped values fixed at construction; any of them may be null.
 */
public final class HeaderStyle {
    public final Object first, second, third, fourth, fifth, sixth, seventh;

    public HeaderStyle(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        first = a;
        second = b;
        third = c;
        fourth = d;
        fifth = e;
        sixth = f;
        seventh = g;
    }
}
