package lorviDex.channel3;

import lorviDex.control.ChannelStrip;
import lorviDex.channel4.PreampControls;
import lorviDex.model.BandBase;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.Slot;
import lorviDex.params.Request;
import lorviDex.track.Layer;

public final class AuxInChannel extends InputChannel {

    public AuxInChannel(Request request) {
        super(request);
    }

    @Override
    public final Layer createLayer(Request request) {
        Layer layer = new Layer(request.end);
        layer.visible = true;
        layer.label = "/auxin/" + request.tag;
        return layer;
    }

    @Override
    public final BandBase createControls(Request request) {
        PreampControls controls = new PreampControls();
        controls.initInvert(Paths.prefix, request);
        controls.initTrim(Paths.prefix, request);
        return controls;
    }

    @Override
    public final Slot createSlot(Request request) {
        ChannelStrip strip = new ChannelStrip(Paths.prefix,
                request.project,
                request.mode,
                request.reverse,
                "AuxIn " + request.tag);

        strip.bindSource(Paths.prefix,
                request.project,
                request.mode,
                request.reverse,
                request.end);

        return strip;
    }

    @Override
    public final Sheet createSheet(Request request) {
        return null;
    }

    @Override
    public final Channel createChannel(Request request) {
        return null;
    }

    @Override
    public final Bounds createBounds(Request request) {
        return null;
    }

    @Override
    public final Limits createLimits(Request request) {
        return null;
    }

}
