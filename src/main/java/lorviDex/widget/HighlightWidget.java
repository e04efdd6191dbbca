/*
 * Filled, bordered box sized around another element. drawOutline places it over a LayoutBase grown
 * by one unit on each side. draw fills it with the skin's font colour and borders it with the
 * label colour. It ignores touches and has no layout of its own.
 */
package lorviDex.widget;

import lorviDex.listeners.Dimens;
import lorviDex.chart.LayoutBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

public final class HighlightWidget extends BaseWidget {

    public HighlightWidget(GameRoot i) {
        super(i);
    }
    /**
     * Example: with a unit of 2 and a box at (10,10) sized 50 by 20, the highlight is placed at
     * (8,8), sized 54 by 24.
     */
    public final void drawOutline(LayoutBase box) {
        float margin = Dimens.unit;
        float u = box.x - margin;
        float v = box.y - margin;
        float w = box.width + margin * 2f;
        float h = box.height + margin * 2f;
        place(u, v, w, h);
    }

    @Override
    public final void draw(Batch spriteBatch, float d) {
        spriteBatch.setPackedColor(skin.fontColor);
        spriteBatch.draw(sharedBatch, x, y, width, height);
        spriteBatch.setPackedColor(skin.labelColor);
        drawBorder(spriteBatch, x, y, width, height, Dimens.unit);
    }

    @Override
    public final boolean touchDown(float f, float f2, int i) {
        return false;
    }

    @Override
    public final void touchDragged(float f, float f1) {
    }

    @Override
    public final void layout() {

    }

    @Override
    public final void invalidate() {
    }

    @Override
    public final void touchUp(float f, float f1, int i) {
    }
}
