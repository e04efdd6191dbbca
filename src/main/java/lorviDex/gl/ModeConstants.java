/*
 * Holds two mode ints, 1 and 2, plus a private array listing both.
 */
package lorviDex.gl;

public final class ModeConstants {

    protected ModeConstants() {
    }

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    static final private int[] MODE_VALUES = new int[]{MODE_ONE, MODE_TWO};
}
