package lorviDex.channel3;

import lorviDex.band.BandGroup;
import lorviDex.console4.BaseConsole;
import lorviDex.control.ChannelStrip;
import lorviDex.channel4.EqualizerBands;
import lorviDex.channel4.InsertControls;
import lorviDex.model.BandBase;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.Slot;
import lorviDex.model.Toggle;
import lorviDex.options.Options;
import lorviDex.params.Request;
import lorviDex.track2.TrackBase;
import lorviDex.routing.RouteStrip;
import lorviDex.track.Layer;

public class MainStereoChannel extends InputChannel {

    public MainStereoChannel(Request request) {
        super(request);
    }

    @Override
    public Layer createLayer(Request request) {
        Layer layer = new Layer(request.end);
        layer.visible = false;
        layer.enabled = true;
        layer.label = "/main/st";
        return layer;
    }

    @Override
    public final Channel createChannel(Request request) {
        return
                request.project
                        .createRoute(this,
                                request, false);
    }

    @Override
    public final BandGroup createBandGroup(Request request) {
        Boolean lrFilter = (Boolean) request.settings
                .get("lrFilter", Boolean.FALSE, Boolean.class);
        return new EqualizerBands(Paths.prefix, request, 6, lrFilter);
    }

    @Override
    public TrackBase createTrackBase(Request request) {
        Options options = new Options("Matrix");
        options.matrixSends = true;

        RouteStrip strip =
                ((BaseConsole) request.project)
                        .createInputRoute(
                                Paths.prefix,
                                "/mix",
                                request,
                                options);

        strip.initPan(Paths.prefix,
                "/mix",
                request);

        return strip;
    }

    @Override
    public Slot createSlot(Request request) {
        return new ChannelStrip(Paths.prefix,
                request.project,
                request.mode,
                request.reverse,
                "LR");
    }

    @Override
    public final BandBase createControls(Request request) {
        return null;
    }

    @Override
    public final Sheet createSheet(Request request) {
        return null;
    }

    @Override
    public final Toggle createToggle(Request request) {
        return null;
    }

    @Override
    public final Bounds createBounds(Request request) {
        return null;
    }

    @Override
    public final Limits createLimits(Request request) {
        return
                new InsertControls(Paths.prefix,
                        request);
    }

}
