package lorviDex.gl;

/**
 * Lifecycle callbacks for the listener that Platform.getListener returns, from create through
 * destroy.
 */
public interface ApplicationListener {

    /**
     * Called when the {@link Platform} is first created.
     */
    void create();

    /**
     * Called when the {@link Platform} is resized.
     * @param width the new width in pixels
     * @param height the new height in pixels
     */
    void resize(final int width, final int height);

    /**
     * Called when the {@link Platform} is paused.
     */
    void pause();

    /**
     * Called when the {@link Platform} is resumed from a paused state.
     */
    void resume();

    /**
     * Has no documented contract beyond the other lifecycle calls.
     */
    void render();

    /**
     * Called when the {@link Platform} is destroyed.
     */
    void dispose();
}
