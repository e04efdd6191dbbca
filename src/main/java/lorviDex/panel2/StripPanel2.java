/*
 * Tab strip widget. A ButtonList built with no options fills the top, labelHeight tall, and the
 * area below it goes to a ListContainer. Drawing, the integer touch events, key presses and focus
 * all pass to the ButtonList. The float touch callbacks and invalidate do nothing.
 */
package lorviDex.panel2;

import lorviDex.engine.GameEngine;
import lorviDex.listeners.Dimens;
import lorviDex.menu.ButtonList;
import lorviDex.menu.Choice;
import lorviDex.menu.OptionItem;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

final class StripPanel2 extends BaseWidget {
    public Choice[] parts;
    final GameEngine task;
    private final ListContainer filler;
    final ButtonList group;

    StripPanel2(GameRoot root, GameEngine engine, ListContainer bounds) {
        super(root);
        this.task = engine;
        this.filler = bounds;
        this.group = new ButtonList(root, engine, new OptionItem[0]);
    }

    @Override
    public final void layout() {
        float tabHeight = Dimens.labelHeight;
        this.group.setBounds(this.x, this.y, this.width, tabHeight);
        // The area below the tab strip goes to the filler; this widget keeps only the strip.
        this.filler.layoutChildren(this.x, tabHeight + this.y, this.width, this.height - tabHeight);
        // Must follow the filler call, which still uses the full height. Run again on these
        // bounds, layout would give the filler zero height.
        this.height = tabHeight;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {
        this.group.draw(batch, alpha);
    }

    @Override
    public final boolean onTouchUp(int x, int y, int pointer, int button) {
        return this.group.onTouchUp(x, y, pointer, button);
    }

    @Override
    public final boolean onTouchDown(int x, int y, int pointer) {
        return this.group.onTouchDown(x, y, pointer);
    }

    @Override
    public final boolean onTouchDragged(int x, int y, int pointer, int button) {
        return this.group.onTouchDragged(x, y, pointer, button);
    }

    @Override
    public final boolean onKeyDown(int keycode, int mods) {
        return this.group.onKeyDown(keycode, mods);
    }

    @Override
    public final boolean canFocus() {
        // Always focusable; focus changes pass to the tab list.
        return true;
    }

    @Override
    public final void setFocused(boolean active) {
        this.group.setFocused(active);
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer) {
        // Returns false without handling; touches reach the tab list through the integer onTouch
        // methods.
        return false;
    }

    @Override
    public final void touchDragged(float x, float y) {
    }

    @Override
    public final void touchUp(float x, float y, int pointer) {
    }

    @Override
    public final void invalidate() {
    }
}
