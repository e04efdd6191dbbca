package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.processor.ChannelParams;

/**
 * The 28-band graphic EQ of a mix bus: summary is its on switch and items hold one gain per band.
 * The console's keys for it are not known; they follow the other sections' pattern under group 9:
 * the switch at 9/6/index2 and the bands at 9/7 to 9/34.
 */
public final class ChannelBands extends ChannelParams {

    public ChannelBands(final BaseChannel baseChannel) {
        final MixerBase mixer = baseChannel.project;
        final ChangeListener prc = baseChannel.clock;
        summary = mixer.root.createBoolean("9/6/" + baseChannel.index2, false);
        prc.registerControl(summary);
        items = new Value[28];
        for (int i = 0; i < items.length; i++) {
            items[i] = mixer.root.createFloat("9/" + (i + 7) + "/" + baseChannel.index2, 0.0f, baseChannel.device.weightRange);
            prc.registerControl(items[i]);
        }
    }
}
