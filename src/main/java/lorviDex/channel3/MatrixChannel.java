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
import lorviDex.track.Layer;

public final class MatrixChannel extends InputChannel {

    public MatrixChannel(Request request) {
        super(request);
    }

    @Override
    public final Layer createLayer(Request request) {
        Layer layer = new Layer(request.end);
        layer.visible = true;
        layer.label = "/mtx/" + request.tag;
        return layer;
    }

    @Override
    public final Slot createSlot(Request request) {
        return new ChannelStrip(Paths.prefix,
                request.project,
                request.mode,
                request.reverse,
                "Mtx " + request.tag);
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
        return
                new EqualizerBands(Paths.prefix,
                        request,
                        6,
                        true);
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

    @Override
    public final TrackBase createTrackBase(Request request) {
        return
                ((BaseConsole) request.project)
                        .createInputRoute(
                                Paths.prefix,
                                "/mix",
                                request,
                                new Options(null));
    }

}
