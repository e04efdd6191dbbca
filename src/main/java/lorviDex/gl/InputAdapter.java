package lorviDex.gl;

/**
 * A listener that handles nothing, since every method returns false. Extend it and override only
 * the events needed.
 */
public class InputAdapter implements InputListener {

    /** @return false to let the other processors handle events **/
    @Override
    public boolean onKeyDown(final int keyCode, int modifiers) {
        return false;
    }

    /** @return false to let the other processors handle events **/
    @Override
    public boolean onTouchDown(final int x, final int y, final int pointer) {
        return false;
    }

    /** @return false to let the other processors handle events **/
    @Override
    public boolean onTouchUp(final int x, final int y,
                             final int pointer, final int button) {
        return false;
    }

    /** @return false to let the other processors handle events **/
    @Override
    public boolean onTouchDragged(final int x, final int y,
                                  final int pointer, final int button) {
        return false;
    }
}
