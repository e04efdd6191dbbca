package lorviDex.channel3;

import lorviDex.band.BandGroup;
import lorviDex.console4.BaseConsole;
import lorviDex.control.ChannelStrip;
import lorviDex.channel4.EqualizerBands;
import lorviDex.channel4.GroupControls;
import lorviDex.channel4.InsertControls;
import lorviDex.model.BandBase;
import lorviDex.model.Bounds;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.Slot;
import lorviDex.model.Toggle;
import lorviDex.options.Options;
import lorviDex.params.Request;
import lorviDex.track2.TrackBase;
import lorviDex.routing.RouteStrip;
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
    public final Slot createSlot(Request request) {
        return
                new ChannelStrip(Paths.prefix,
                        request.project,
                        request.mode,
                        request.reverse,
                        "Bus "
                                + request.tag);
    }

    @Override
    public final BandBase createControls(Request request) {
        return null;
    }

    @Override
    public final BandGroup createBandGroup(Request request) {
        return
                new EqualizerBands(Paths.prefix,
                        request,
                        6,
                        false);
    }

    @Override
    public final Toggle createToggle(Request request) {
        return
                new GroupControls(Paths.prefix,
                        request);
    }

    @Override
    public final TrackBase createTrackBase(Request request) {
        Options options = new Options("Matrix");
        options.matrixSends = true;

        RouteStrip strip =
                ((BaseConsole) request.project)
                        .createInputRoute(
                                Paths.prefix,
                                "/mix",
                                request,
                                options);

        strip.initMono(Paths.prefix,
                "/mix",
                request);

        strip.initPan(Paths.prefix,
                "/mix",
                request);

        strip.initStereo(Paths.prefix,
                "/mix",
                request);

        return strip;
    }

    @Override
    public final Limits createLimits(Request request) {
        return
                new InsertControls(Paths.prefix,
                        request);
    }

    @Override
    public final Sheet createSheet(Request request) {
        return null;
    }

    @Override
    public final Bounds createBounds(Request request) {
        return null;
    }

}
