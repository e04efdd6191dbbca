package lorviDex.tuple;

/**
 * Holds five untyped values fixed at construction; any of them may be null.
 */
public final class TitleStyle {
    public final Object first, second, third, fourth, fifth;

    public TitleStyle(Object a, Object b, Object c, Object d, Object e) {
        first = a;
        second = b;
        third = c;
        fourth = d;
        fifth = e;
    }
}
