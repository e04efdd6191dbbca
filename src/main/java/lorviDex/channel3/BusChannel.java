/*
 * Describes a mix bus as an InputChannel variant addressed under "/bus/" plus the tag. It inherits
 * pan from InputChannel, which asks the project for a route with the flag true. It uses a six-band
 * equalizer, group controls and insert controls, and drops the preamp effect, gain and filter by
 * returning null. Its meter is a strip routed to "/mix" with locked "Matrix" options.
 */
package lorviDex.channel3;

import lorviDex.band.BandGroup;
import lorviDex.console4.BaseConsole;
import lorviDex.channel2.ChannelConfig;
import lorviDex.channel4.EqualizerBands;
import lorviDex.channel4.GroupControls;
import lorviDex.channel4.InsertControls;
import lorviDex.model.BandBase;
import lorviDex.model.Bounds;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.BaseSlot;
import lorviDex.model.Toggle;
import lorviDex.options.Options;
import lorviDex.params.Request;
import lorviDex.track2.TrackBase;

import lorviDex.track.Layer;

public final class BusChannel extends InputChannel {

    public BusChannel(Request request) {
        super(request);
    }

    @Override
    public final Layer createLayer(Request request) {
        Layer layer = new Layer(request.end);
        layer.visible = true;
        layer.label = "/bus/" + request.tag;
        return layer;
    }

    @Override
    public final BaseSlot createNode(Request request) {
        return
                new ChannelConfig(layer.label,
                        request.project,
                        request.mode,
                        request.reverse,
                        "Bus "
                                + request.tag);
    }

    @Override
    public final BandBase createEffect(Request request) {
        return null;
    }

    @Override
    public final BandGroup createSample(Request request) {
        // Six bands with the last flag false; InputChannel builds four.
        return
                new EqualizerBands(layer.label,
                        request,
                        6,
                        false);
    }

    @Override
    public final Toggle createWave(Request request) {
        return
                new GroupControls(layer.label,
                        request);
    }

    /**
     * The project is cast to BaseConsole, so a project of another type fails here with
     * ClassCastException. Options named "Matrix" are locked rather than selected, which is what
     * sets this meter apart from InputChannel's "Bus" meter. The strip then gets mono, pan and
     * stereo setup under the same label and "/mix" path, in that order.
     */
    @Override
    public final TrackBase createMeter(Request request) {
        Options options = new Options("Matrix");
        options.locked = true;

        lorviDex.channel5.ChannelStrip strip =
                ((BaseConsole) request.project)
                        .createInputRoute(
                                layer.label,
                                "/mix",
                                request,
                                options);

        strip.initMono(layer.label,
                "/mix",
                request);

        strip.initPan(layer.label,
                "/mix",
                request);

        strip.initStereo(layer.label,
                "/mix",
                request);

        return strip;
    }

    @Override
    public final Limits createEnvelope(Request request) {
        return
                new InsertControls(layer.label,
                        request);
    }

    @Override
    public final Sheet createGain(Request request) {
        return null;
    }

    @Override
    public final Bounds createFilter(Request request) {
        return null;
    }

}
