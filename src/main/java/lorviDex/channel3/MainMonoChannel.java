package lorviDex.channel3;

import lorviDex.console4.BaseConsole;
import lorviDex.control.ChannelStrip;
import lorviDex.model.Slot;
import lorviDex.options.Options;
import lorviDex.params.Request;
import lorviDex.track2.TrackBase;
import lorviDex.track.Layer;

public final class MainMonoChannel extends MainStereoChannel {

    public MainMonoChannel(Request request) {
        super(request);
    }

    @Override
    public final Layer createLayer(Request request) {
        Layer layer = new Layer(request.end);
        layer.visible = false;
        layer.label = "/main/m";
        return layer;
    }

    @Override
    public final Slot createSlot(Request request) {
        return new ChannelStrip(Paths.prefix,
                request.project,
                request.mode,
                request.reverse,
                "Mono");
    }

    @Override
    public final TrackBase createTrackBase(Request request) {
        Options options = new Options("Matrix");
        options.matrixSends = true;

        return
                ((BaseConsole) request.project)
                        .createInputRoute(
                                Paths.prefix,
                                "/mix",
                                request,
                                options);
    }

}
