/*
 * Describes the stereo main output as an InputChannel variant on a fixed, hidden and enabled layer
 * at "/main/st" that ignores the request tag. It keeps only pan (a project route with the flag
 * false), a six-band equalizer, insert controls, the meter and the node; effect, gain, wave and
 * filter return null. Layer, meter and node stay overridable for MainMonoChannel, while the rest
 * is final.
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
    public final Channel createPan(Request request) {
        return
                request.project
                        .createRoute(this,
                                request, false);
    }

    @Override
    public final BandGroup createSample(Request request) {
        // The last equalizer flag follows the "lrFilter" setting, which defaults to FALSE.
        // MatrixChannel always passes true, and the input, bus and effects-return equalizers pass
        // false.
        Boolean lrFilter = (Boolean) request.settings
                .get("lrFilter", Boolean.FALSE, Boolean.class);
        return new EqualizerBands(layer.label, request, 6, lrFilter);
    }

    @Override
    public TrackBase createMeter(Request request) {
        // Locked "Matrix" options. Only pan setup is applied to the strip, without the mono and
        // stereo setup that InputChannel and BusChannel add.
        Options options = new Options("Matrix");
        options.locked = true;

        lorviDex.channel5.ChannelStrip strip =
                ((BaseConsole) request.project)
                        .createInputRoute(
                                layer.label,
                                "/mix",
                                request,
                                options);

        strip.initPan(layer.label,
                "/mix",
                request);

        return strip;
    }

    @Override
    public BaseSlot createNode(Request request) {
        // No source is bound to this node; only the fixed name "LR" is given, whatever the request
        // tag.
        return new ChannelConfig(layer.label,
                request.project,
                request.mode,
                request.reverse,
                "LR");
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

}
