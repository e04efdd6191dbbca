/*
 * Draws one texture region from the mixer's atlas, chosen by an icon type number, as a square
 * centred in the widget. The constructor maps the type to a region name. Type -1, unmapped types
 * and names missing from the atlas leave the widget disabled, so draw skips it. layout fits the
 * square to the shorter side and stores it in a Rect that draw reads with a fixed packed colour.
 */
package lorviDex.widget;

import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public final class IconWidget extends BaseWidget {

    /**
     * Filled by layout and read by draw, so layout must run before the first draw.
     */
    private final Rect bounds = new Rect();
    /**
     * Fixed packed colour set on the batch before each draw; nothing changes it.
     */
    private float lastScale = Float.intBitsToFloat(-16777217);
    private TextureRegion icon;

    public IconWidget(GameRoot i, int iconType) {
        super(i);
        // Returning here skips the lookup, so icon stays null.
        if (iconType == -1) {
            this.enabled = false;
            return;
        }
        String res;
        switch (iconType) {
            case 1:
                res = "ic_action_labels";
                break;
            case 2:
                res = "ic_action_dial_pad";
                break;
            case 3:
                res = "ic_action_save";
                break;
            // There is no case 4, so type 4 reaches the default and disables the widget.
            case 5:
                res = "ic_action_undo";
                break;
            case 6:
                res = "ic_action_back";
                break;
            case 7:
                res = "ic_action_forward";
                break;
            case 8:
                res = "ic_home";
                break;
            case 9:
                res = "ic_action_collection";
                break;
            case 10:
                res = "ic_action_sort_by_size";
                break;
            case 11:
                res = "ic_action_fx";
                break;
            case 12:
                res = "ic_action_import_export";
                break;
            case 13:
                res = "ic_lock";
                break;
            case 14:
                res = "ic_action_remove";
                break;
            case 15:
                res = "ic_layers";
                break;
            case 16:
                res = "ic_action_settings";
                break;
            case 17:
                res = "ic_actions_layout";
                break;
            case 18:
                res = "ic_midi";
                break;
            case 19:
                res = "ic_action_new";
                break;
            case 20:
                res = "ic_icon_rta";
                break;
            default:
                res = null;
                break;
        }
        if (res == null) {
            this.enabled = false;
            return;
        }
        TextureAtlas uiAtlas = i.mixer.atlas;
        // TextureAtlas.findRegion returns null when no region has that name.
        icon = uiAtlas.findRegion(res);
        if (this.icon == null) {
            enabled = false;
        }
    }

    @Override
    public final void layout() {
        // Example: a 100 by 40 widget at (0,0) gives a 40-unit square with left 30 and top 40,
        // spanning down to y 0 through the negative height.
        float scale = Math.min(width, height);
        float half = scale * 0.5f;
        bounds.left = x + width * 0.5f - half;
        bounds.top = y + height * 0.5f + half;
        bounds.width = scale;
        // Negative height draws the region flipped from the top edge down
        bounds.height = -scale;
    }

    @Override
    public final void draw(Batch spriteBatch, float d) {
        // Disabled icons are never drawn, which also keeps a null icon away from the batch.
        if (!this.enabled) return;
        spriteBatch.setPackedColor(lastScale);
        spriteBatch.draw(icon, bounds.left, bounds.top, bounds.width, bounds.height);
    }

    @Override
    public final boolean touchDown(float f, float f2, int i) {
        return false;
    }

    @Override
    public final void touchDragged(float f, float f1) {

    }

    @Override
    public final void invalidate() {
    }

    @Override
    public final void touchUp(float f, float f1, int i) {

    }
}
