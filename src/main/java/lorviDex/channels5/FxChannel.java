/*
 * FX return strip factory. It reuses the MixBase track recipe but enables the layer and leaves out
 * the meter, fader, pan and mute parts. Those four hooks are final, so subclasses such as
 * SendChannel inherit the nulls.
 */
package lorviDex.channels5;

import lorviDex.mixer4.ChannelStrip;
import lorviDex.stepper.ProviderBase;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Sheet;
import lorviDex.track.Layer;

public class FxChannel extends MixBase {

    public FxChannel(ProviderBase project, int position) {
        super(project, position);
        // Addresses for FX returns start at 35.
        index2 = 35;
    }

    @Override
    Layer createConfig() {
        Layer config = super.createConfig();
        // An enabled layer makes MixBase attach the monitor bus and tap values.
        config.enabled = true;
        return config;
    }

    @Override
    BaseSlot createOutput() {
        return new ChannelStrip(this, "FX" + label + " Ret", false);
    }

    @Override
    final BandBase createMeter() {
        return null;
    }

    @Override
    final Sheet createFader() {
        return null;
    }

    @Override
    final Channel createPan() {
        return null;
    }

    @Override
    final Bounds createMute() {
        return null;
    }
}
