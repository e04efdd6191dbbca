/*
 * Mix bus strip factory. Tracks are ExtendedVoice objects with a hidden layer and a Mix label.
 * Each has a router that sends only to matrices, channel bands, and a LevelControl built with
 * true, but no meter or fader. Pan and meter link still come from MixBase.
 */
package lorviDex.channels5;

import lorviDex.band.BandArray;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer4.ChannelBands;
import lorviDex.mixer4.ChannelStrip;
import lorviDex.mixer4.LevelControl;
import lorviDex.mixer4.SendGroup;
import lorviDex.options.Options;
import lorviDex.stepper.ProviderBase;
import lorviDex.track2.TrackBase;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Sheet;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.voice.ExtendedVoice;

public class MixChannel extends MixBase {

    public MixChannel(ProviderBase project, int position) {
        super(project, position);
        // Mix addresses start at 39, so the first mix signal is 21/6/39.
        index2 = 39;
    }

    @Override
    final Track createBase() {
        return new ExtendedVoice();
    }

    @Override
    Layer createConfig() {
        Layer config = super.createConfig();
        // Hides the layer, which subclasses keep unless they set visible themselves.
        config.visible = false;
        return config;
    }

    @Override
    BaseSlot createOutput() {
        return new ChannelStrip(this, "Mix " + label, false);
    }

    @Override
    TrackBase createRouter() {
        Options config = new Options("Matrix");
        config.selected = true;
        // Only the matrix count is non-zero.
        return new SendGroup(this, config, 0, 0, 0, 0, ((StripSetBase) ((MixerBase) project).channelTypes).matrixStrip.count);
    }

    @Override
    final BandArray createLink() {
        return new ChannelBands(this);
    }

    @Override
    final Bounds createMute() {
        return new LevelControl(this, true);
    }

    @Override
    BandBase createMeter() {
        return null;
    }

    @Override
    final Sheet createFader() {
        return null;
    }
}
