/*
 * Fills its bounds with one CompressorEffect built from the given MeterScale. On each update it
 * hands that view the page, the mixer's automation layer and the tab with the flag false;
 * baseIndex is not passed on.
 */
package lorviDex.mix2;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.compressor.CompressorEffect;
import lorviDex.scales.MeterScale;
import lorviDex.grid.LayoutBase;
import lorviDex.ui.GameRoot;

/**
 * Container panel that only delegates update/layout to CompressorEffect.
 */
public final class ContourPanel extends LayoutBase {

    private final CompressorEffect contourView;

    public ContourPanel(GameRoot root, MeterScale p) {
        super(root);
        contourView = new CompressorEffect(root, p);
        addChild(contourView);
    }

    @Override
    public final void update(Parameter page, int tab, int baseIndex) {
        AbstractLayer layer = resources.mixer.automation;
        contourView.applyParams(
                page,
                layer,
                tab,
                false
        );
    }

    @Override
    public final void layout() {
        // The view takes the panel's full bounds, with no margin.
        contourView.place(x, y, width, height);
    }
}
