/*
 * Wraps one InnerStackPanel. update passes the page, the mixer's automation layer and the tab to
 * its loadData, and layout fits it to this panel's bounds.
 */
package lorviDex.mix2;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.chart.FitWrapper;
import lorviDex.scales.MeterScale;
import lorviDex.grid.LayoutBase;
import lorviDex.ui.GameRoot;

/**
 * Container panel that delegates update and layout to an InnerStackPanel.
 */
public final class StackPanel extends LayoutBase {

    private final InnerStackPanel inner;

    public StackPanel(GameRoot root, MeterScale p) {
        super(root);
        inner = new InnerStackPanel(root, p);
        addChild(inner);
    }

    @Override
    public final void update(Parameter page, int tab, int baseIndex) {
        AbstractLayer layer = resources.mixer.automation;
        inner.loadData(page, layer, tab);
    }

    @Override
    public final void layout() {
        // A new FitWrapper is created on each call and not kept.
        new FitWrapper(inner).place(x, y, width, height);
    }
}
