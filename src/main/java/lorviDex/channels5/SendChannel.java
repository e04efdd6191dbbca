/*
 * FX send strip factory derived from FxChannel. Addresses start at 55, the layer is disabled so no
 * monitor values are made, the router has no targets and there is no meter link. The nulls for
 * meter, fader, pan and mute come from FxChannel.
 */
package lorviDex.channels5;

import lorviDex.band.BandGroup;
import lorviDex.mixer4.ChannelStrip;
import lorviDex.mixer4.SendGroup;
import lorviDex.options.Options;
import lorviDex.stepper.ProviderBase;
import lorviDex.track2.TrackBase;
import lorviDex.model.BaseSlot;
import lorviDex.track.Layer;

public final class SendChannel extends FxChannel {

    public SendChannel(ProviderBase project, int position) {
        super(project, position);
        index2 = 55;
    }

    @Override
    final Layer createConfig() {
        Layer config = super.createConfig();
        // Turns off the enabled flag that FxChannel set.
        config.enabled = false;
        return config;
    }

    @Override
    final BaseSlot createOutput() {
        return new ChannelStrip(this, "FX" + label + " Snd", false);
    }

    @Override
    final TrackBase createRouter() {
        Options type = new Options(null);
        return new SendGroup(this, type, 0, 0, 0, 0, 0);
    }

    @Override
    final BandGroup createMeterLink() {
        return null;
    }

}
