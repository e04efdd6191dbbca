/*
 * Meter page whose items are the same I/O, CHANNELS and RTA entries ChannelGridPanel uses as tabs.
 */
package lorviDex.pages;

import lorviDex.engine.GameEngine;
import lorviDex.dashboard.MeterPage;
import lorviDex.menu.OptionItem;

public final class ChannelGridTabs extends MeterPage {

    public ChannelGridTabs(GameEngine controller) {
        super(controller);
    }

    @Override
    public OptionItem[] createMeters() {
        return ChannelGridPanel.tabs();
    }
}
