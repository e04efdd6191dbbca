/*
 * Fills 14 slots with two Fair Comp channels; the first call returns 7, where the B: channel
 * starts.
 */
package lorviDex.effects4;

import lorviDex.options2.Option;

public final class DualFairComp extends BaseEffect {

    public DualFairComp() {
        super("Dual Fair Comp");
        preset2();
    }

    private void preset2() {
        options = new Option[14];
        int next = FairComp.addChannelParams(options, 0, "A: ", true);
                  FairComp.addChannelParams(options, next, "B: ", true);
    }
}
