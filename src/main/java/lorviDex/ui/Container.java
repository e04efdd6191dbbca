/*
 * Holds an ordered list of child widgets and passes drawing, invalidation and touch events to all
 * of them, while key events go to one child that it tracks as focused. Its own size and placement
 * come from an optional LayoutItem that subclasses supply through createDrawable. That item is
 * created lazily and cached. The inherited colorRef point serves as a cached preferred size and
 * stays at zero until a drawable reports one. A disabled container neither draws nor passes touch
 * events on, though key events still reach its children.
 */
package lorviDex.ui;

import lorviDex.copy2.MixerModel;
import lorviDex.geometry.FloatPoint;
import lorviDex.geometry2.LayoutItem;
import lorviDex.session3.Session;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Container extends BaseWidget {
    public final List<BaseWidget> children = new ArrayList<>();
    protected final Session resources;
    protected final MixerModel layoutEngine;
    protected LayoutItem drawable;

    public Container(GameRoot core) {
        super(core);
        // Zeroing colorRef marks the preferred size as not yet computed; getPreferredSize treats
        // (0, 0) as that signal.
        colorRef.x = 0;
        colorRef.y = 0;
        this.resources = core.context.getService();
        this.layoutEngine = core.context.activityTable;
    }

    @Override
    public final FloatPoint getPreferredSize() {
        // The size is recomputed only while both coordinates are zero, so a drawable whose own
        // preferred size is (0, 0) is queried again on every call. The same colorRef object is
        // returned each time, so a caller that changes it changes the cached size.
        if (colorRef.x == 0 && colorRef.y == 0) {
            LayoutItem drawable = resolveDrawable();
            // Without a drawable the zero point is returned, and the lookup is tried again on the
            // next call.
            if (drawable == null) return colorRef;
            colorRef.copyFrom(drawable.getPreferredSize());
        }
        return colorRef;
    }

    protected LayoutItem resolveDrawable() {
        // A null result from createDrawable is not cached, so createDrawable runs again on each
        // later call until it returns an item.
        if (drawable == null) drawable = createDrawable();
        return drawable;
    }

    /**
     * With no drawable, the preferred size stays at (0, 0) and layout places nothing; subclasses
     * override this to supply one.
     */
    protected LayoutItem createDrawable() {
        return null;
    }

    @Override
    protected void layout() {
        // The drawable gets this widget's own bounds, so it fills exactly the area assigned to the
        // container.
        LayoutItem drawable = resolveDrawable();
        if (drawable != null)
            drawable.place(x, y, width, height);
    }

    public void addChild(BaseWidget buffer) {
        children.add(buffer);
    }

    @Override
    public void invalidate() {
        // Forwards to every child without calling the inherited invalidate, and leaves the cached
        // preferred size as it is.
        Iterator it = children.iterator();
        while (it.hasNext()) {
            ((BaseWidget) it.next()).invalidate();
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        if (!enabled) return;
        // Children draw in list order, so a child added later is painted over earlier ones within
        // the same batch.
        for (int i = 0; i < children.size(); i++)
            ((BaseWidget) children.get(i)).draw(batch, parentAlpha);
    }

    /**
     * The child that currently holds focus through this container. onKeyDown sets it and losing
     * focus clears it; it is null when no child is focused.
     */
    private BaseWidget activeChild;

    @Override
    public boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
        if (!enabled) return false;
        boolean result = false;
        // Every child receives the event, with no early exit; the result is true if at least one
        // child reported handling it.
        for (int i = 0; i < children.size(); i++)
            if (((BaseWidget) children.get(i)).onTouchUp(screenX, screenY, pointer, button))
                result = true;
        return result;
    }

    @Override
    public boolean onTouchDragged(int deltaX, int deltaY, int pointer, int button) {
        if (!enabled) return false;
        for (int i = 0; i < children.size(); i++)
            ((BaseWidget) children.get(i)).onTouchDragged(deltaX, deltaY, pointer, button);
        // Returns true whenever the container is enabled, even with no children, whatever the
        // children return.
        return true;
    }

    @Override
    public boolean onTouchDown(int screenX, int screenY, int pointer) {
        if (!enabled) return false;
        for (int i = 0; i < children.size(); i++)
            ((BaseWidget) children.get(i)).onTouchDown(screenX, screenY, pointer);
        return true;
    }

    @Override
    public boolean touchDown(float amountX, float amountY, int pointer) {
        return false;
    }

    @Override
    public void setFocused(boolean focused) {
        // Only losing focus is acted on: the focused child is told and then forgotten, while
        // setFocused(true) leaves the children unchanged.
        if (activeChild != null && !focused) {
            activeChild.setFocused(false);
            activeChild = null;
        }
    }

    @Override
    public boolean onKeyDown(int keycode, int character) {
        // Children are checked in list order, so when several match, the earliest-added child
        // takes focus and the event.
        for (int c = 0; c < children.size(); c++) {
            BaseWidget child = (BaseWidget) children.get(c);
            if (child.canFocus() && child.enabled && child.containsPoint(keycode, character)) {
                // The previous child loses focus before the new one gains it, so at most one child
                // is focused through this container at a time.
                if (activeChild != child) {
                    if (activeChild != null) activeChild.setFocused(false);
                    activeChild = child;
                    child.setFocused(true);
                }

                child.onKeyDown(keycode, character);
                return true;
            }
        }
        // When no child matched, focus is dropped, yet true is still returned, so every key event
        // counts as handled.
        if (activeChild != null) {
            activeChild.setFocused(false);
            activeChild = null;
        }
        return true;
    }

    @Override
    public void touchDragged(float x, float y) {
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
    }

    @Override
    public final boolean canFocus() {
        return true;
    }
}
