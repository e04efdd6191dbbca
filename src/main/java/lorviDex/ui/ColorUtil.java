/*
 * Packs colors into float bits for batched drawing.
 */
package lorviDex.ui;

import lorviDex.color.PackedColor;

public final class ColorUtil {

    public static float colorToFloat(PackedColor color) {
        if (color == null) {
            return 0;
        }
        // Clearing bit 24 keeps the result from being NaN, at the cost of the alpha's lowest bit.
        return Float.intBitsToFloat(color.swapRedBlue() & 0xfeffffff);
    }

    public static float rgbToFloat(int r, int g, int b)
    {
        // Alpha is fixed at 255 and red sits in the low byte, so r 255, g 0, b 0 gives 0xFE0000FF.
        return Float.intBitsToFloat((255 << 24 | b << 16 | g << 8 | r) & 0xfeffffff);
    }

    public static int reverseBytes(int x) {
        // For example, 0x11223344 becomes 0x44332211.
        return (x & 0xff) << 24 |
                ((x >> 8) & 0xff) << 16 |
                ((x >> 16) & 0xff) << 8 |
                x >>> 24;
    }
}
