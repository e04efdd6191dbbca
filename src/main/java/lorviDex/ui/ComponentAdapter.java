package lorviDex.ui;

import lorviDex.scene4.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Lets a BaseWidget sit in the actor tree by forwarding drawing and bounds.
 */
public final class ComponentAdapter extends Actor {
    public final BaseWidget widget;

    public ComponentAdapter(BaseWidget widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final void drawChildren(Batch sb, float parentAlpha) {
        widget.drawChildren(sb, parentAlpha);
    }

    /**
     * Zero-size bounds are not forwarded, so the widget is never laid out with no area.
     */
    @Override
    public final void validate() {
        if (this.width > 0 && this.height > 0) {
            applyBounds();
        }
    }

    @Override
    public final void applyBounds() {
        widget.place(x, y, width, height);
    }
}
