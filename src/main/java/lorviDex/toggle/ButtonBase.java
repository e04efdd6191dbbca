/*
 * Base for the toggle package's buttons: it holds a label and a style Link whose head and tail
 * entries give the unchecked and checked colours. setChecked picks head or tail, and applyState
 * copies the entry's key into the body fill colour, its extra into the border colour and its value
 * into the label colour. The touch handlers here ignore input, so subclasses supply their own tap
 * handling.
 */
package lorviDex.toggle;

import lorviDex.listeners.Dimens;
import lorviDex.tuple.Entry;
import lorviDex.tuple.Link;
import lorviDex.text2.Label;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

public class ButtonBase extends BaseWidget {

    protected final Label label;

    /**
     * Changing the style repaints nothing by itself; the new colours appear on the next setChecked
     * or applyState.
     */
    protected Link style;
    private float pressedWidth, pressedHeight;
    private boolean checked;

    public ButtonBase(GameRoot i, String label) {
        this(i, label, skin.normalFrame);
    }

    public ButtonBase(GameRoot i, String label, Link g) {
        super(i);
        this.label = new Label(i, label, 0, 0);
        colorRef.x = Dimens.buttonWidth;
        colorRef.y = Dimens.itemHeight;
        this.style = g;
        // Runs during construction, so a subclass override of setChecked runs here too.
        // ChoiceWidget's empty override therefore leaves its colours unset until an option is
        // applied.
        setChecked(false);
    }
    public final void setStyle(Link style) {
        this.style = style;
    }



    public void setChecked(boolean e) {
        checked = e;
        if (e) {
            applyState(style.tail);
        } else {
            applyState(style.head);
        }
    }

    public void applyState(Entry f) {
        pressedHeight = (Float) f.key;
        pressedWidth = (Float) f.extra;
        label.setPackedColor((Float) f.value);
    }

    public void setText(String title) {
        label.setText(title);
    }

    @Override
    public void layout() {
        float off = Dimens.unit;
        // Insets the label by one unit on each side.
        label.place(x + off, y + off, width - off * 2f, height - off * 2f);
    }

    @Override
    public void draw(Batch spriteBatch, float d) {
        // A disabled button draws nothing at all, neither body nor label.
        if (!enabled) return;
        spriteBatch.setPackedColor(pressedHeight);
        spriteBatch.draw(sharedBatch, x, y, width, height);
        spriteBatch.setPackedColor(pressedWidth);
        drawBorder(spriteBatch, x, y, width, height, Dimens.unit);
        label.draw(spriteBatch, d);
    }
    /**
     * Enabling and disabling both reapply the current state's colours.
     * A disabled button is not drawn and takes no taps.
     */
    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        setChecked(checked);
    }

    public final Label getLabel() {
        return label;
    }

    @Override
    public boolean touchDown(float f, float f2, int i) {
        // Returns false, so a base button never claims the touch.
        return false;
    }

    @Override
    public void touchDragged(float f, float f1) {
    }

    @Override
    public void touchUp(float f, float f1, int i) {
    }

    @Override
    public final boolean canFocus() {
        return true;
    }

    @Override
    public void invalidate() {
    }
}
