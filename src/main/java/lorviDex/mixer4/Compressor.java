/*
 * Creates the per-channel dynamics values, each under an 8/<n>/<index2> key and registered with
 * the channel clock. Booleans sit at 8/6 and 8/13, integers at 8/7 and 8/9, and floats at 8/8,
 * 8/10, 8/11 and 8/12, with ranges taken from the channel's device. renderer is a plain FloatValue
 * with no key.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.FloatValue;

public final class Compressor extends ChannelProcessor {

    public Compressor(final BaseChannel baseChannel) {
        final MixerBase mixer = baseChannel.project;
        final ChangeListener prc = baseChannel.clock;
        target = mixer.root.createBoolean("8/6/" + baseChannel.index2, false);
        prc.registerControl(target);
        // scale is created without a range, unlike the integer maxValue at 8/9.
        scale = mixer.root.createInt("8/7/" + baseChannel.index2, 0);
        prc.registerControl(scale);
        title = mixer.root.createFloat("8/11/" + baseChannel.index2, 0.2f, baseChannel.device.titleRange);
        prc.registerControl(title);
        unit = mixer.root.createFloat("8/12/" + baseChannel.index2, 0.2f, baseChannel.device.unitRange);
        prc.registerControl(unit);
        source = mixer.root.createFloat("8/10/" + baseChannel.index2, 0.0f, baseChannel.device.sourceRange);
        prc.registerControl(source);
        // The default is 114 × 256 = 29184.
        minValue = mixer.root.createFloat("8/8/" + baseChannel.index2, 114.0f * 256, baseChannel.device.minRange);
        prc.registerControl(minValue);
        maxValue = mixer.root.createInt("8/9/" + baseChannel.index2, 0, baseChannel.device.maxRange);
        prc.registerControl(maxValue);
        control = mixer.root.createBoolean("8/13/" + baseChannel.index2, false);
        prc.registerControl(control);
        renderer = new FloatValue();
    }
}
