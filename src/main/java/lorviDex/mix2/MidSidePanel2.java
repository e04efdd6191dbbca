/*
 * Works like ChannelPairPanel, except that the labels read M and S instead of L and R.
 */
package lorviDex.mix2;

import lorviDex.ui.GameRoot;
import lorviDex.scales.MeterScale;

public final class MidSidePanel2 extends ChannelPairPanel {
    public MidSidePanel2(GameRoot game, MeterScale context) {
        super(game, context);
    }

    @Override
    protected final String[] channelNames() {
        return new String[]{"M", "S"};
    }
}
