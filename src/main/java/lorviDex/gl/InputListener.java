package lorviDex.gl;

/**
 * Key and touch callbacks. Each returns a boolean deciding whether the event goes on to other
 * listeners.
 */
public interface InputListener {

    /**
     * @return whether to hand the event to other listeners.
     */
    boolean onKeyDown(final int keyCode, int modifiers);

    /**
     * @return whether to hand the button event to other listeners.
     */
    boolean onTouchDown(final int x, final int y, final int pointer);

    /**
     * @return whether to hand the button event to other listeners.
     */
    boolean onTouchUp(final int x, final int y, final int pointer, final int button);

    /**
     * Takes the same arguments as onTouchUp.
     */
    boolean onTouchDragged(final int x, final int y, final int pointer, final int button);
}
