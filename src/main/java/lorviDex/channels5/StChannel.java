/*
 * Stereo aux strip factory: a MixBase variant with addresses from 32 and an enabled layer. It uses
 * an ST-labelled strip bound to the clock without a setpoint display, and a low-cut model that
 * also carries a peak value.
 */
package lorviDex.channels5;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer4.ChannelStrip;
import lorviDex.mixer4.LowCut;
import lorviDex.stepper.ProviderBase;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.track.Layer;

public final class StChannel extends MixBase {

    public StChannel(ProviderBase project, int position) {
        super(project, position);
        index2 = 32;
    }

    @Override
    final Layer createConfig() {
        Layer config = super.createConfig();
        config.enabled = true;
        return config;
    }

    @Override
    final BaseSlot createOutput() {
        ChannelStrip config = new ChannelStrip(this, "ST " + label, false);
        config.bind(this, clock);
        return config;
    }

    @Override
    final BandBase createMeter() {
        LowCut model = new LowCut();
        model.bindEnable(this, project, clock);
        model.bindCurve(this, project, clock);
        model.bindGain(this, project, clock);

        MixerBase p = this.project;
        ChangeListener listener = this.clock;

        // Peak value at 6/10/<index2>, for example 6/10/32 for the first strip. It starts at 0.0,
        // uses the level source's range and is registered with the clock by onAdded.
        model.peak = p.root.createValue("6/10/" + index2, 0.0f, p.levelSource.range);
        listener.onAdded(model.peak);
        return model;
    }
}
