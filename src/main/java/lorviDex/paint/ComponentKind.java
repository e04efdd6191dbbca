/*
 * Holds two int constants, ONE and TWO, and cannot be instantiated outside its package.
 */
package lorviDex.paint;

public final class ComponentKind {
    public static final int ONE = 1;
    public static final int TWO = 2;

    private static final int[] VALUES = {ONE, TWO};

    //------------------------
    // INIT
    //------------------------

    protected ComponentKind() {}
}
