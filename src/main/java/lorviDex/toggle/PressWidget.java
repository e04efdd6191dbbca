/*
 * Invisible tap area that draws only a border, and only while highlighted. Taps go through a
 * TapGesture to onClick, which forwards the gesture's argument to the listener. setEnabled sets
 * the highlight flag instead of the enabled flag.
 */
package lorviDex.toggle;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.gesture.TapGesture;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

public final class PressWidget extends BaseWidget implements ClickListener {

    public ClickListener onClickListener;
    private final TapGesture touchHandler = new TapGesture(this, this, null);
    private boolean highlighted = false;
    /**
     * Border colour taken from the extra of the normal frame's checked (tail) entry, read once at
     * construction.
     */
    private float highlightColor = (Float) skin.normalFrame.tail.extra;


    public PressWidget(GameRoot j1) {
        super(j1);
    }

    @Override
    public final void layout() {

    }

    @Override
    public final void invalidate() {
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Does not call super, so the enabled flag that draw checks keeps its current value.
        highlighted = enabled;
    }

    @Override
    public final void draw(Batch spriteBatch, float d1) {
        if (!enabled) return;
        // No fill is drawn, so an unhighlighted widget is invisible.
        if (highlighted) {
            spriteBatch.setPackedColor(highlightColor);
            drawBorder(spriteBatch, x, y, width, height, Dimens.unit);
        }
    }

    @Override
    public final boolean touchDown(float f, float f2, int i) {
        touchHandler.touchDown();
        return true;
    }

    @Override
    public final void touchDragged(float f, float f1) {
        touchHandler.onDrag(f, f1);
    }

    @Override
    public final void touchUp(float f, float f1, int i) {
        touchHandler.release();
    }

    @Override
    public final void onClick(int k) {
        // Unlike IntButton, passes the gesture's own value k through.
        if (onClickListener != null) onClickListener.onClick(k);
    }

    @Override
    public final boolean canFocus() {
        return true;
    }

}
