/*
 * Describes a matrix output as an InputChannel variant under "/mtx/" plus the tag. It keeps a
 * project route for pan with the flag false, a six-band equalizer with its flag true, insert
 * controls and a named node. Effect, gain, wave and filter are dropped by returning null. Its
 * meter is the console's input route on "/mix" with unnamed options and no further setup, unlike
 * the bus and input meters.
 */
package lorviDex.channel3;

import lorviDex.band.BandGroup;
import lorviDex.console4.BaseConsole;
import lorviDex.channel2.ChannelConfig;
import lorviDex.channel4.EqualizerBands;
import lorviDex.channel4.InsertControls;
import lorviDex.model.BandBase;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.BaseSlot;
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
    public final BaseSlot createNode(Request request) {
        // Unlike InputChannel, no source is bound to the node; it only gets the "Mtx" name.
        return new ChannelConfig(layer.label,
                request.project,
                request.mode,
                request.reverse,
                "Mtx " + request.tag);
    }

    @Override
    public final Channel createPan(Request request) {
        return
                request.project
                        .createRoute(this,
                                request, false);
    }

    @Override
    public final BandGroup createSample(Request request) {
        return
                new EqualizerBands(layer.label,
                        request,
                        6,
                        true);
    }

    @Override
    public final BandBase createEffect(Request request) {
        return null;
    }

    @Override
    public final Sheet createGain(Request request) {
        return null;
    }

    @Override
    public final Toggle createWave(Request request) {
        return null;
    }

    @Override
    public final Bounds createFilter(Request request) {
        return null;
    }

    @Override
    public final Limits createEnvelope(Request request) {
        return
                new InsertControls(layer.label,
                        request);
    }

    @Override
    public final TrackBase createMeter(Request request) {
        // The project is cast to BaseConsole, so any other project type throws ClassCastException.
        // The options carry a null name, and neither locked nor selected is set here.
        return
                ((BaseConsole) request.project)
                        .createInputRoute(
                                layer.label,
                                "/mix",
                                request,
                                new Options(null));
    }

}
