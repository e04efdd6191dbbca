/*
 * Maps floats to integers scaled by 256 and offset by 32768, and back; for example 1.5 becomes
 * 33152.
 */
package lorviDex.buffer;

public final class FixedPoint {

    public static int encode(float val) {
        return Math.round(val * 256f + 32768f);
    }

    public static float decode(int val) {
        return (val - 32768) / 256f;
    }
}
