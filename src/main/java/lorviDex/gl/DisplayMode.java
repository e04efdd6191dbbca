package lorviDex.gl;

/**
 * Width and height come from the constructor. Refresh rate and bits per pixel are always 0 here.
 */
public class DisplayMode {

    /**
     * @return the width of the display mode in pixels
     */
    public final int width;

    /**
     * @return the height of the display mode in pixels
     */
    public final int height;

    /**
     * @return the refresh rate of the display mode in Hertz
     */
    public final int refreshRate;

    /**
     * @return the number of bits per pixel
     */
    public final int bitsPerPixel;

    /**
     * Protected, so only subclasses or this package create modes.
     */
    protected DisplayMode(final int width, final int height) {
        this.width = width;
        this.height = height;
        this.refreshRate = 0;
        this.bitsPerPixel = 0;
    }

    @Override
    public String toString() {
        // 800 by 600 prints as "800x600, bpp: 0, hz: 0".
        return width + "x" + height + ", bpp: " + bitsPerPixel + ", hz: " + refreshRate;
    }
}
