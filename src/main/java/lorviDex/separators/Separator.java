package lorviDex.separators;

import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Thin divider between groups of widgets. Its preferred size is one unit square, so in a layout it
 * takes a unit of space along the axis and stretches across it; it draws a line of that space in
 * the border colour and takes no input.
 */
public final class Separator extends BaseWidget {

    public Separator(GameRoot owner) {
        super(owner);
        setPreferredSize(Dimens.unit, Dimens.unit);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setPackedColor(skin.borderColor);
        batch.draw(sharedBatch, x, y, width, height);
    }

    @Override
    protected final void layout() {
    }

    @Override
    public final void invalidate() {
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    @Override
    public final void touchDragged(float x, float y) {
    }

    @Override
    public final void touchUp(float x, float y, int pointer) {
    }
}
