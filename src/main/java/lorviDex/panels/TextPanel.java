/*
 * Panel showing a text label above a percent bar. It asks for 70 percent of the offered width and
 * a fixed height of one and a half item heights. layoutChildren pins the label to the top and lets
 * the bar fill the rest.
 */
package lorviDex.panels;

import lorviDex.chart.BorderLayout;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.slider2.PercentBar;
import lorviDex.text2.Label;

public final class TextPanel extends BasePanel {
    public final PercentBar header = new PercentBar(owner);
    protected final Label textBox = new Label(owner, "", 1, 2);

    public TextPanel(GameRoot owner) {
        super(owner);
        addChild(header);
        addChild(textBox);
    }

    public final void setText(String s) {
        textBox.setText(s);
    }

    @Override
    protected final float heightFor(float paddedWidth) {
        return Dimens.itemHeight * 1.5f;
    }

    @Override
    protected final void layoutChildren(float x, float y, float width, float height) {
        BorderLayout border = new BorderLayout(0.0F);
        border.top = textBox;
        border.center = header;
        border.place(x, y, width, height);
    }

    @Override
    protected final float widthFor(float paddedWidth, float h) {
        return paddedWidth * 0.7f;
    }
}
