package lorviDex.gl;

/**
 * Pointer position, touch state and listener registration.
 */
public interface Input {

    int getX();

    /**
     * Registers an {@link InputListener}.
     */
    void addListener(final InputListener listener);

    int getY();

    /**
     * @return whether the screen is currently touched
     */
    boolean isTouched();

    /**
     * Resets the input state.
     */
    void reset();
}
