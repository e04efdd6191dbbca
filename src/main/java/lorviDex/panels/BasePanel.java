/*
 * Base for modal panels: a titled, centered box that takes its content size from its subclass and
 * can be dismissed by a tap. layout asks widthFor and heightFor for the content size, adds title
 * and padding, centers the box and passes the inner area to layoutChildren. draw fills the
 * background, draws the children, then draws a rule under the title. The touch handlers let a
 * press that began outside the content area dismiss the panel.
 */
package lorviDex.panels;

import lorviDex.geometry2.LayoutItem;
import lorviDex.widget.HighlightWidget;
import lorviDex.listeners.DismissListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.AddWidgetTask;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.ui.MainScreen;
import lorviDex.theme.ColorTheme;
import lorviDex.text2.Label;

public abstract class BasePanel extends GroupPanel {
    final Label titleBar = new Label(owner, "", 1, 0);
    public boolean clickable = true;
    public DismissListener closeListener;
    public DismissListener dismissListener;
    private float contentX;
    private float contentY;
    private float contentWidth;
    private float contentHeight;
    private float titleY;
    private float backgroundColor;
    private boolean enabled2 = true;
    /**
     * Set by touchDown to true when the press began outside the content area; touchUp dismisses
     * only then.
     */
    private boolean pressedInside = false;
    private final HighlightWidget body = new HighlightWidget(owner);
    private float lineColor;

    public BasePanel(GameRoot owner) {
        super(owner);

        addChild(body);
        addChild(titleBar);
        lineColor = skin.lineWidth;
        backgroundColor = skin.shadowColor;
    }

    @Override
    public final LayoutItem createDrawable() {
        // Draws through draw instead of a layout drawable.
        return null;
    }

    public final void notifyDismissed() {
        if (dismissListener != null) {
            dismissListener.dismissed();
        }
    }

    public final void show() {
        MainScreen screen = owner.mixer;
        // The panel is added by a task: at once on the render thread, posted to it from others.
        new AddWidgetTask(screen, this, (byte) 0).runNow();
    }

    /**
     * Hands the panel to the owner's event handler, then notifies closeListener; dismissListener
     * is not called here.
     */
    public final void close() {
        owner.handleEvent(this, true);
        if (closeListener != null) {
            closeListener.dismissed();
        }
    }

    public final BasePanel setTitle(String newTitle) {
        titleBar.setText(newTitle);
        return this;
    }

    @Override
    public final void layout() {
        float padding = Dimens.spacing;
        float doublePadding = padding * 2;
        float titleHeight = (Dimens.labelHeight) * 1.6f;
        float innerHeight = titleHeight + padding * 5;
        float quadPadding = 2 * doublePadding;
        // The box is the subclass size plus padding: four paddings across, and the title height
        // plus five paddings down. Example with spacing 10, label height 20 and a 1000 by 600
        // panel: title 32, extra height 82, so the default widthFor gives 0.6 × 960 = 576 and a
        // content width of 616, and heightFor gives 0.6 × 518 = 310.8 and a content height of
        // 392.8.
        contentWidth = widthFor(this.width - quadPadding, height - innerHeight) + quadPadding;
        contentHeight = heightFor(height - innerHeight) + innerHeight;
        contentX = x + this.width * 0.5f - contentWidth * 0.5f;
        contentY = y + height * 0.5f - contentHeight * 0.5f;

        titleBar.setFontSize(ColorTheme.title);
        titleBar.place(contentX + doublePadding, contentY, contentWidth, titleHeight);
        body.place(contentX, contentY, contentWidth, contentHeight);

        // The rule is drawn at the top of the area below the title bar plus one padding gap.
        contentY += titleHeight + padding;
        titleY = contentY;

        // After these steps the inner box is exactly the widthFor by heightFor size (576 by 310.8
        // in the example), so subclasses get the space they asked for; contains tests this same
        // inner box.
        contentX += doublePadding;
        contentY += doublePadding;
        contentWidth -= quadPadding;
        contentHeight -= titleHeight + padding + quadPadding;
        layoutChildren(contentX, contentY, contentWidth, contentHeight);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch s2d, float delta) {
        // The background fills the whole panel bounds, not just the centered box.
        s2d.setPackedColor(backgroundColor);
        s2d.draw(sharedBatch, x, y, width, height);
        super.draw(s2d, delta);
        s2d.setPackedColor(lineColor);
        s2d.draw(sharedBatch, contentX, titleY, contentWidth, Dimens.unit);
    }

    @Override
    public final boolean onTouchUp(int x, int y, int pointer, int button) {
        super.onTouchUp(x, y, pointer, button);
        return touchDownInternal(x, y, pointer, button);
    }

    @Override
    public final boolean onTouchDown(int x, int y, int pointer) {
        super.onTouchDown(x, y, pointer);
        return touchDraggedInternal(x, y, pointer);
    }

    @Override
    public final boolean onTouchDragged(int x, int y, int pointer, int button) {
        super.onTouchDragged(x, y, pointer, button);
        return touchUpInternal(x, y, pointer, button);
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer) {
        // Returning false leaves the press unconsumed when the panel is disabled or not clickable.
        if (!enabled2 || !clickable) {
            return false;
        }

        pressedInside = !contains(x, y);
        return true;
    }

    // a press that started and ended outside the panel dismisses it
    @Override
    public final void touchUp(float x, float y, int pointer) {
        if (!pressedInside) {
            return;
        }
        if (contains(x, y)) {
            return;
        }
        // An outside tap fires dismissListener first; close then runs and fires closeListener.
        notifyDismissed();
        close();
    }

    private boolean contains(float x, float y) {
        return x >= contentX && x <= contentX + contentWidth && y >= contentY && y <= contentY + contentHeight;
    }

    protected float heightFor(float paddedWidth) {
        return paddedWidth * 0.6f;
    }

    protected abstract void layoutChildren(float px, float py, float pw, float ph);

    @Override
    public final void touchDragged(float x, float y) {
    }

    protected float widthFor(float paddedWidth, float paddedHeight) {
        return paddedWidth * 0.6f;
    }
}
