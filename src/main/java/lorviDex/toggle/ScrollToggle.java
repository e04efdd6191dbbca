/*
 * Toggle whose label is hidden and which draws another widget centred inside it at half its width
 * and height. Example: a 100 by 40 toggle at (0,0) places the inner widget at (25,10), sized 50 by
 * 20. The inner widget is drawn after the button, on top of it.
 */
package lorviDex.toggle;

import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

public final class ScrollToggle extends ToggleButton {

    public ScrollToggle(GameRoot i, int clickId, BaseWidget q) {
        super(i, "");
        this.clickId = clickId;
        this.bounds = q;
        label.setEnabled(false);
    }

    private final BaseWidget bounds;

    @Override
    public final void layout() {
        final float lr = width * 0.5f;
        final float hb = height * 0.5f;
        final float x1 = x + lr * 0.5f;
        final float y1 = y + 0.5f * hb;
        bounds.place(x1, y1, lr, hb);
    }

    @Override
    public final void draw(Batch spriteBatch, float d) {
        super.draw(spriteBatch, d);
        bounds.draw(spriteBatch, d);
    }

}
