package lorviDex.gl;

/**
 * Display sizes, density and mode in pixels, plus a request to render.
 */
public interface Graphics {

    /**
     * @return whether rendering is continuous
     */
    boolean isContinuous();

    /**
     * @return whether the extension is supported
     */
    boolean supportsExtension(final String extension);

    /**
     * @return the width in pixels
     */
    int getWidth();

    /**
     * @return the height in pixels
     */
    int getHeight();

    /**
     * @return the time in seconds since the last frame
     */
    float getDeltaTime();

    /**
     * @return the width of the back buffer in pixels
     */
    int getBackBufferWidth();

    /**
     * @return the height of the back buffer in pixels
     */
    int getBackBufferHeight();

    /**
     * @return the display density
     */
    float getDensity();

    /**
     * @return the current display mode
     */
    DisplayMode getDisplayMode();

    /**
     * Has no return value, so callers cannot learn whether a frame followed.
     */
    void requestRendering();
}
