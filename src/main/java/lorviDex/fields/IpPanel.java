/*
 * Wraps a single IP input field, bound to the public label value and checked by an IPv4 matcher,
 * and makes it the panel's whole content. Layout gives the field the panel's full bounds, and
 * drawing, focus and screen-coordinate touch events are forwarded to it.
 */
package lorviDex.fields;

import lorviDex.matcher.Ipv4Matcher;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ObservableValue;

/**
 * A basic panel that contains an IP input field.
 */
public final class IpPanel extends BaseWidget {

    private final IpInputField ipInput;
    /**
     * Starts empty; text entered in the field's dialog is written here once it passes the IPv4
     * check.
     */
    public final ObservableValue label = ObservableValue.of("");

    public IpPanel(final GameRoot parent) {
        super(parent);
        ipInput = new IpInputField(owner, "IP");
        ipInput.addValidator(new Ipv4Matcher());
        ipInput.bindItem(label);
    }

    @Override
    public final void invalidate() {

    }

    @Override
    public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float alpha) {
        ipInput.draw(batch, alpha);
    }

    @Override
    public final void layout() {
        ipInput.place(x, y, width, height);
    }

    @Override
    public final boolean onTouchDown(final int screenX, final int screenY, final int pointer) {
        return ipInput.onTouchDown(screenX, screenY, pointer);
    }

    @Override
    public final boolean onTouchUp(final int screenX, final int screenY, final int pointer, final int button) {
        return ipInput.onTouchUp(screenX, screenY, pointer, button);
    }

    @Override
    public final boolean onTouchDragged(final int screenX, final int screenY, final int pointer, final int button) {
        return ipInput.onTouchDragged(screenX, screenY, pointer, button);
    }

    @Override
    public final void setFocused(final boolean active) {
        ipInput.setFocused(active);
    }

    /**
     * Local-coordinate touches are refused or ignored here; the field receives input only through
     * the forwarded onTouch methods.
     */
    @Override
    public final boolean touchDown(final float x, final float y, final int pointer) {
        return false;
    }

    @Override
    public final void touchDragged(final float x, final float y) {

    }

    @Override
    public final void touchUp(final float x, final float y, final int pointer) {
    }

    @Override
    public final boolean canFocus() {
        return true;
    }
}
