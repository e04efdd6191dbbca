/*
 * Wraps a BaseWidget as a scene2d Actor, so the stage draws it and resizing the actor re-places
 * the widget.
 */
package lorviDex.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;

public final class ComponentAdapter extends Actor {
    public final BaseWidget widget;

    public ComponentAdapter(BaseWidget widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final void draw(Batch sb, float parentAlpha) {
        widget.draw(sb, parentAlpha);
    }

    @Override
    protected final void sizeChanged() {
        // A zero or negative size leaves the widget's bounds unchanged.
        if (getWidth() > 0 && getHeight() > 0) {
            applyBounds();
        }
    }

    public final void applyBounds() {
        widget.place(getX(), getY(), getWidth(), getHeight());
    }
}
