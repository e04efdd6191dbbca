/*
 * Defines the recipe every derived strip follows to build a track, and serves as the input channel
 * factory itself. createTrack calls package-private hooks in a fixed order. Subclasses change a
 * strip type by overriding hooks, often returning null to leave a part out. Several hooks read
 * index2 for device addresses, and it advances once per track.
 */
package lorviDex.channels5;

import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer4.ChannelRouting;
import lorviDex.mixer4.ChannelStrip;
import lorviDex.mixer4.Compressor;
import lorviDex.mixer4.Equalizer;
import lorviDex.mixer4.LowCut;
import lorviDex.mixer4.LevelControl;
import lorviDex.mixer4.NoiseGate;
import lorviDex.mixer4.SendGroup;
import lorviDex.observable.PeakFloatValue;
import lorviDex.options.Options;
import lorviDex.stepper.ProviderBase;
import lorviDex.track2.TrackBase;
import lorviDex.tags.SetpointBinding;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Sheet;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.voice.Voice;

public class MixBase extends BaseChannel {

    public MixBase(ProviderBase project, int position) {
        super(project, position);
    }

    @Override
    public final Track createTrack() {
        // The base object comes first, so later assignments land on the subclass's track type.
        Track t = createBase();

        t.layer = createConfig();
        // Monitor values exist only for enabled layers.
        if (t.layer.enabled) {
            t.monitorBus = new PeakFloatValue();
            t.monitorTap = new PeakFloatValue();
        }

        t.effect = createMeter();
        t.node = createOutput();
        t.meter = createRouter();
        t.gain = createFader();
        t.pan = createPan();
        t.sample = createMeterLink();
        t.output = createLink();

        // A routing part is attached only when the stepper is not active.
        t.wave = active ? null : new ChannelRouting(this);
        t.filter = createMute();
        // For input channels index2 starts at 0, so the first gets 21/6/0 and the next 21/6/1.
        t.signal = createParam("21/6/" + index2);

        // Only strips that build a fader get the track's main bus as renderer.
        if (t.gain != null) {
            t.gain.renderer = t.mainBus;
        }

        // advance runs after every hook, so all parts of one track share the same index, label and
        // index2.
        advance();
        return t;
    }

    Track createBase() {
        return new Voice();
    }

    Layer createConfig() {
        Layer config = new Layer(index);
        config.level = index2;
        config.visible = true;
        return config;
    }

    BaseSlot createOutput() {
        ChannelStrip channelConfig = new ChannelStrip(this, "CH " + label, false);
        channelConfig.bind(this, clock);
        // Only this default strip gets a setpoint display, and the overriding subclasses build
        // strips without one.
        channelConfig.display = new SetpointBinding(this);
        return channelConfig;
    }

    BandBase createMeter() {
        LowCut filterModel = new LowCut();
        filterModel.bindEnable(this, project, clock);
        filterModel.bindCurve(this, project, clock);
        filterModel.bindGain(this, project, clock);
        return filterModel;
    }

    TrackBase createRouter() {
        Options config = new Options("Mix");
        config.locked = true;
        config.visible = true;

        StripSetBase source = (StripSetBase) ((MixerBase) project).channelTypes;
        // Input channels send to mixes, mix strips, FX sends and groups, with no matrix sends.
        SendGroup router = new SendGroup(this, config,
                source.mixes.count,
                source.mixStrip.count,
                source.fxSends.count,
                source.groupStrip.count,
                0
        );
        router.bindLevel(this);
        // Extra value at 4/8/<index2>/7, for example 4/8/3/7 when index2 is 3, registered with the
        // clock through onAdded.
        router.third = ((MixerBase) project).root.createValue("4/8/" + index2 + "/7", true);
        clock.onAdded(router.third);
        return router;
    }

    Sheet createFader() {
        return new NoiseGate(this);
    }

    Channel createPan() {
        return new Compressor(this);
    }

    BandGroup createMeterLink() {
        return new Equalizer(this);
    }

    Bounds createMute() {
        return new LevelControl(this, false);
    }

    BandArray createLink() {
        // Null by default, and MixChannel overrides it.
        return null;
    }
}
