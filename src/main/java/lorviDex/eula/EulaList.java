/*
 * Lays out a vertical run of text labels and hands drawing and raw touch input to a scroll pane.
 * EulaScreen fills the items list and appends each label to the pane. layout then stacks the
 * labels downward from the top edge by their estimated heights.
 */
package lorviDex.eula;

import lorviDex.listeners.Dimens;
import lorviDex.scroll.ScrollPaneBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.text2.Label;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

final class EulaList extends BaseWidget {
    public EulaList(GameRoot owner) {
        super(owner);
    }

    final ScrollPaneBase scroll = new VerticalScrollPane(owner);
    final List<Label> items = new ArrayList();

    @Override
    public final void layout() {
        float y = this.y;
        for (Label item : items) {
            // Height is the estimated line count at this width times the label's scale, so 3 lines
            // at scale 2 take 6 units, and spacing follows each label.
            float h = item.estimateLines(width)*item.scale;
            item.place(x, y, width, h);
            y += h + Dimens.spacing;
        }
        // The pane covers the widget's own bounds, while the labels run past it when their total
        // height is larger.
        scroll.place(x, this.y, width, height);
    }

    @Override
    public final void draw(Batch sb, float parentAlpha) {
        // Only the pane is drawn here, because the labels are appended to the pane rather than to
        // this widget.
        scroll.draw(sb, parentAlpha);
    }

    /**
     * The widget-relative hooks stay empty because the raw touch events below go straight to the
     * pane, bypassing BaseWidget's press tracking.
     */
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

    @Override
    public final boolean onTouchUp(int x, int y, int pointer, int button) {
        return scroll.onTouchUp(x, y, pointer, button);
    }

    @Override
    public final boolean onTouchDown(int x, int y, int pointer) {
        return scroll.onTouchDown(x, y, pointer);
    }

    @Override
    public final boolean onTouchDragged(int x, int y, int pointer, int button) {
        return scroll.onTouchDragged(x, y, pointer, button);
    }

    @Override
    public final void invalidate() {
        scroll.invalidate();
    }
}
