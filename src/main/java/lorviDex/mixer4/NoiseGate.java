/*
 * Creates the per-channel gate values under 7/<n>/<index2>: a boolean at 7/6 and floats at 7/7
 * through 7/11. Each float has its own device range, and every value is registered with the
 * channel clock. shading is a fixed observable 0, and columnNames returns an empty array.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.model.Sheet;
import lorviDex.observable.ObservableValue;

public final class NoiseGate extends Sheet {

    public NoiseGate(final BaseChannel baseChannel) {
        final MixerBase mixer = baseChannel.project;
        final ChangeListener prc = baseChannel.clock;
        heading = mixer.root.createBoolean("7/6/" + baseChannel.index2, false);
        prc.registerControl(heading);
        footer = mixer.root.createFloat("7/9/" + baseChannel.index2, 0.2f, baseChannel.device.footerRange);
        prc.registerControl(footer);
        width = mixer.root.createFloat("7/11/" + baseChannel.index2, 0.2f, baseChannel.device.widthRange);
        prc.registerControl(width);
        // Keys are not in field order: width is 7/11 and height is 7/10.
        height = mixer.root.createFloat("7/10/" + baseChannel.index2, 0.2f, baseChannel.device.heightRange);
        prc.registerControl(height);
        padding = mixer.root.createFloat("7/7/" + baseChannel.index2, 31487.0f, baseChannel.device.paddingRange);
        prc.registerControl(padding);
        // The default is 158 × 256 = 40448.
        border = mixer.root.createFloat("7/8/" + baseChannel.index2, 158.0f * 256, baseChannel.device.borderRange);
        prc.registerControl(border);
        shading = ObservableValue.of(0);
    }

    @Override
    public final String[] columnNames() {
        return new String[0];
    }
}
