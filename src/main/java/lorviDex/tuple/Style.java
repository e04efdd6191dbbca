package lorviDex.tuple;

/**
 * Holds three untyped values fixed at construction; any of them may be null.
 */
public final class Style {
    public final Object first, second, third;

    public Style(Object a, Object b, Object c) {
        first = a;
        second = b;
        third = c;
    }
}
