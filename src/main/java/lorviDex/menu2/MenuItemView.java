/*
 * Menu bar widget for one MenuEntry that draws an IconWidget, or a white text Label when the icon
 * widget is disabled, plus a border while focused. Touch events are passed to a TapGesture built
 * around this view, and onClick handles the resulting click. An entry with children opens a
 * SubmenuView whose chosen ids come back through fireSelect, while a leaf entry reports its own id
 * to klass.
 */
package lorviDex.menu2;

import lorviDex.gesture.TapGesture;
import lorviDex.widget.IconWidget;
import lorviDex.text2.Label;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ColorUtil;
import lorviDex.ui.GameRoot;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
    Interactive menu entry   with label, icon, event handler.
*/

public final class MenuItemView extends BaseWidget implements ClickListener {
    /**
     * The entry's icon widget; its enabled flag, read in the constructor, decides whether a text
     * Label is created as well.
     */
    private final IconWidget label;
    /**
     * Captured from the entry at construction, so a leaf click still reports this id after entry
     * is replaced.
     */
    private final int index;
    private boolean highlighted = false;
    private final TapGesture gestures = new TapGesture(this, this, null);

    /**
     * Public and replaceable; onClick reads its children on every click, so swapping the entry
     * changes which submenu opens.
     */
    public MenuEntry entry;

    /**
     * Receives selected ids; while it is null, both leaf clicks and submenu selections are
     * dropped.
     */
    public SelectListener klass;

    // Text label, only present when the icon is disabled
    public final Label background;

    public MenuItemView(GameRoot root, MenuEntry e) {
        super(root);
        this.index = e.id;
        this.entry = e;
        this.label = new IconWidget(root, e.iconIndex);

        if(!label.enabled) {
            Label label = new Label(root, e.label, 0, 3);
            label.setPackedColor(ColorUtil.rgbToFloat(255, 255, 255));
            this.background = label;
        }
        else {
            this.background = null;
        }

        colorRef.x = Dimens.labelHeight * 0.77f;
    }

    @Override
    public final void layout() {
        // Icon mode centres the icon vertically: with height 80 and iconSize 32, h is (80 - 32) *
        // 0.75 = 36 and the icon starts at y + 40 - 18 = y + 22. Text mode gives the label the
        // whole bounds.
        if(background == null) {

            final float s = Dimens.iconSize;
            final float h = (height - s) * 0.75f;

            label.place(x, y + height * 0.5f - h * 0.5f, width, h);
        }
        else {
            background.place(x, y, width, height);
        }
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        // A disabled view draws nothing, its highlight border included.
        if(!enabled) return;

        // The text label is drawn before the icon, so the icon lands on top of it.
        if(background != null) background.draw(batch, parentAlpha);
        label.draw(batch, parentAlpha);

        // Draw overlay
        if(highlighted) {
            // The packed color must be set before drawBorder so the border takes it.
            batch.setPackedColor(skin.lineWidth);
            drawBorder(batch, x, y, width, height, Dimens.padding);
        }
    }

    @Override
    public final void setFocused(final boolean highlighted) { this.highlighted = highlighted; }

    @Override
    public final void onClick(final int i) {
        // Open submenu
        if(entry.children.size() > 0) {
            MenuItemView self = this;

            // The lambda is the submenu's click listener, and SubmenuView passes it on to deeper
            // submenus, so an id chosen at any depth reaches fireSelect.
            new SubmenuView(owner, entry, id -> self.fireSelect(id))
            .show();
            // Returning here keeps a group entry from reporting this view's own id as a selection.
            return;
        }

        // Notify owner we are selected
        if(klass != null) klass.onSelect(index);
    }

    /**
     * Forwards the id chosen in a submenu, not this view's index.
     */
    private void fireSelect(final int id) {
        if(klass != null) klass.onSelect(id);
    }

    @Override
    public final boolean touchDown(final float x, final float y, final int pointer) {
        // Every touch-down is reported as handled.
        gestures.touchDown(); return true;
    }

    @Override
    public final void touchDragged(final float x, final float y) {
        gestures.onDrag(x, y);
    }

    @Override
    public final void touchUp(final float x, final float y, final int pointer) {
        gestures.release();
    }

    @Override
    public final boolean canFocus() { return true; }

    @Override
    public final void invalidate() {}
}
