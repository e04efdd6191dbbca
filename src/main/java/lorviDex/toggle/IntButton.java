/*
 * Plain tap button: a TapGesture with no index listener turns touches into onClick, which forwards
 * the stored clickValue rather than the gesture's argument.
 */
package lorviDex.toggle;

import lorviDex.listeners.ClickListener;
import lorviDex.gesture.TapGesture;
import lorviDex.tuple.Link;
import lorviDex.ui.GameRoot;

public class IntButton extends ButtonBase implements ClickListener {

    public ClickListener onClickListener;
    private final TapGesture touchHandler = new TapGesture(this, this, null);

    public int clickValue;

    public IntButton(GameRoot i, String label, int off) {
        super(i, label);
        // The Link-style constructor fixes clickValue at 0; the field is public, so callers can
        // set it afterwards.
        clickValue = off;
    }


    public IntButton(GameRoot i, String label, Link g) {
        super(i, label, g);
        clickValue = 0;
    }

    @Override
    public boolean touchDown(float x, float y, int i) {
        touchHandler.touchDown();
        return true;
    }

    @Override
    public final void touchDragged(float x, float y) {
        touchHandler.onDrag(x, y);
    }

    @Override
    public final void touchUp(float x, float y, int i) {
        touchHandler.release();
    }

    @Override
    public final void onShow() {
        // Cancels any gesture in progress each time the button is shown.
        touchHandler.cancel();
    }

    @Override
    public void onClick(int k) {
        if (onClickListener != null) {
            onClickListener.onClick(clickValue);
        }
    }
}
