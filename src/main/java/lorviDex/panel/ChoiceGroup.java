/*
 * Builds one selection list per given label, wraps each list with its label in a composite widget,
 * and arranges the composites in a BarGroup, each added with the same 1.0 factor. The options
 * array is public so callers can fill or bind each list after construction.
 */
package lorviDex.panel;

import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.chart.BarGroup;
import lorviDex.geometry2.LayoutItem;
import lorviDex.widget.CompositeWidget;

public final class ChoiceGroup extends GroupPanel {
    public final SelectList[] options;
    private final CompositeWidget[] optionWidgets;

    public ChoiceGroup(GameRoot owner, String[] items) {
        super(owner);
        int count = items.length;
        colorRef.x = -1;
        // As tall as its tallest option list (BarGroup mode 1 below), and those fill their space.
        colorRef.y = -1;
        // Both arrays share indexes: options[i] is the list inside optionWidgets[i], labelled
        // items[i]. An empty items array leaves the group with no children.
        this.optionWidgets = new CompositeWidget[count];
        this.options = new SelectList[count];
        for (int i = 0; i < count; i++) {
            SelectList selectList = new SelectList(owner);
            CompositeWidget composite = new CompositeWidget(owner, selectList, items[i]);
            optionWidgets[i] = composite;
            options[i] = selectList;
            addChild(composite);
        }
    }

    @Override
    public LayoutItem createDrawable() {
        BarGroup barGroup = new BarGroup(1);
        for (CompositeWidget widget : optionWidgets) {
            barGroup.addBar(widget, 1.0F);
        }
        return barGroup.computeExtent();
    }
}
