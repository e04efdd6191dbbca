/*
 * Describes the mono main output as a MainStereoChannel variant that reuses that class's
 * components. It replaces the layer with a hidden one at "/main/m" that does not set the enabled
 * flag, names the node "Mono", and builds a meter with locked "Matrix" options.
 */
package lorviDex.channel3;

import lorviDex.console4.BaseConsole;
import lorviDex.channel2.ChannelConfig;
import lorviDex.model.BaseSlot;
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
    public final BaseSlot createNode(Request request) {
        return new ChannelConfig(layer.label,
                request.project,
                request.mode,
                request.reverse,
                "Mono");
    }

    @Override
    public final TrackBase createMeter(Request request) {
        // Unlike MainStereoChannel, the strip is returned without calling initPan, so the mono
        // meter gets no pan setup.
        Options options = new Options("Matrix");
        options.locked = true;

        return
                ((BaseConsole) request.project)
                        .createInputRoute(
                                layer.label,
                                "/mix",
                                request,
                                options);
    }

}
