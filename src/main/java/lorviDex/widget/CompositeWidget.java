/*
 * Group that stacks a title label, a HighlightWidget and a content widget. createDrawable arranges
 * the three in an AffixedBox with direction 1. The highlight is added as a child before the
 * content and the title.
 */
package lorviDex.widget;

import lorviDex.chart.AffixedBox;
import lorviDex.geometry2.LayoutItem;
import lorviDex.text2.Label;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

public final class CompositeWidget extends GroupPanel {
    private final HighlightWidget highlight = new HighlightWidget(owner);
    private final BaseWidget content;
    private final Label titleLabel;

    public CompositeWidget(GameRoot i, BaseWidget right, String title) {
        super(i);
        content = right;
        titleLabel = new Label(i, title);
        addChild(highlight);
        addChild(right);
        addChild(titleLabel);
    }

    @Override
    public final LayoutItem createDrawable() {
        AffixedBox affixedBox = new AffixedBox(titleLabel, highlight, content);
        affixedBox.direction = 1;
        return affixedBox.build();
    }
}
