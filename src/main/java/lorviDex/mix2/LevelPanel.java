/*
 * Fills its bounds with one MultibandEffect built from the given MeterScale and forwards each
 * update to it with the page, the mixer's automation layer, the tab and false.
 */
package lorviDex.mix2;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.compressor.MultibandEffect;
import lorviDex.scales.MeterScale;
import lorviDex.grid.LayoutBase;
import lorviDex.ui.GameRoot;

/**
 * Container panel that only delegates update/layout to MultibandEffect.
 */
public final class LevelPanel extends LayoutBase {

    private final MultibandEffect levelView;

    public LevelPanel(GameRoot root, MeterScale p) {
        super(root);
        levelView = new MultibandEffect(root, p);
        addChild(levelView);
    }

    @Override
    public final void update(Parameter page, int tab, int baseIndex) {
        AbstractLayer layer = resources.mixer.automation;
        levelView.applyParams(
                page,
                layer,
                tab,
                false
        );
    }

    @Override
    public final void layout() {
        // The view is placed at exactly the panel's own position and size.
        levelView.place(x, y, width, height);
    }
}
