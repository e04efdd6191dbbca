/*
 * Creates two per-channel values, each registered with the channel clock: a boolean at 6/20 as
 * lower and a float at 6/21 as upper. isPre picks the float's range, the device's preRange when
 * true and postRange otherwise.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.range.ValueRange;
import lorviDex.model.Bounds;

public final class LevelControl extends Bounds {

    public LevelControl(final BaseChannel channel, final boolean isPre) {
        final MixerBase mixer = channel.project;
        final ChangeListener prc = channel.clock;
        lower = mixer.root.createBoolean("6/20/" + channel.index2, false);
        prc.registerControl(lower);
        ValueRange outRange = (isPre ? channel.device.preRange : channel.device.postRange);
        upper = mixer.root.createFloat("6/21/" + channel.index2, 0.f, outRange);
        prc.registerControl(upper);
    }
}
