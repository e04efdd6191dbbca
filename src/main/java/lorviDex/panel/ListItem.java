/*
 * Draws one row of a reorderable list: a grip of two short bars on the left and a toggle button
 * filling the rest of the row. Touches that arrive through the on-touch callbacks go straight to
 * the toggle, so clicks and checked changes reach the listeners set on it, while the widget's own
 * local touch hooks do nothing. The toggle's click id is the row index that the owning list
 * rewrites after a move.
 */
package lorviDex.panel;

import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.toggle.ToggleButton;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.widget.Rect;

public final class ListItem extends BaseWidget {
    /**
     * Package-visible so ReorderableList can renumber clickId after rows are reordered.
     */
    final ToggleButton label;
    /**
     * Read by ReorderableList, which takes this grip width as the horizontal hit area for pressing
     * rows.
     */
    final Rect upperBar = new Rect();
    private final Rect lowerBar = new Rect();

    public ListItem(GameRoot owner, String txt, int index, ClickListener changeListener) {
        super(owner);
        label = new ToggleButton(owner, txt);
        label.onClickListener = changeListener;
        label.clickId = index;
    }

    public final void setChangeListener(IndexListener listener) {
        this.label.onCheckedChange = listener;
    }

    @Override
    public final void onShow() {
        this.label.touchHandler.cancel();
    }

    @Override
    public final void layout() {
        // The grip is 60 units wide but never more than a fifth of the row. For example, with unit
        // 1 a 200-wide row gives min(60, 40) = 40. The two bars cover 20–40% and 60–80% of the row
        // height.
        float dotWidth = Math.min(Dimens.unit*60, width*0.2f);
        lowerBar.left = x;
        lowerBar.width = dotWidth;
        upperBar.left = x;
        upperBar.width = dotWidth;
        upperBar.top = y + height * 0.2f;
        upperBar.height = height * 0.2f;
        lowerBar.top = y + height * 0.6f;
        lowerBar.height = upperBar.height;

        // The label starts after the grip plus spacing and takes the remaining width at full row
        // height.
        label.place(x + dotWidth + Dimens.spacing, y, width - dotWidth - Dimens.spacing, height);
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch sb, float delta) {
        sb.setPackedColor((Float) skin.scrollStyle.first);
        sb.draw(sharedBatch, upperBar.left, upperBar.top, upperBar.width, upperBar.height);
        sb.draw(sharedBatch, lowerBar.left, lowerBar.top, lowerBar.width, lowerBar.height);
        label.draw(sb, delta);
    }

    @Override
    public boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
        return this.label.onTouchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean onTouchDown(int screenX, int screenY, int pointer) {
        return this.label.onTouchDown(screenX, screenY, pointer);
    }

    @Override
    public boolean onTouchDragged(int screenX, int screenY, int pointer, int button) {
        return this.label.onTouchDragged(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    @Override
    public void touchDragged(float x, float y) {}
    @Override
    public void touchUp(float x, float y, int pointer) {}
    @Override
    public void invalidate() {}
}
