/*
 * Describes an aux-input track as a variant of InputChannel. Its layer is addressed under
 * "/auxin/" plus the request tag, its effect is a preamp block with only invert and trim, and its
 * node binds a source the same way the plain input channel does. Gain, pan, filter and envelope
 * are switched off by returning null. Sample, wave, meter and signal come unchanged from
 * InputChannel.
 */
package lorviDex.channel3;

import lorviDex.channel2.ChannelConfig;
import lorviDex.channel4.PreampControls;
import lorviDex.model.BandBase;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.BaseSlot;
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
    public final BandBase createEffect(Request request) {
        // Unlike InputChannel, no high-pass switch or frequency is created, so the returned
        // controls carry only the invert and trim parameters.
        PreampControls controls = new PreampControls();
        controls.initInvert(layer.label, request);
        controls.initTrim(layer.label, request);
        return controls;
    }

    @Override
    public final BaseSlot createNode(Request request) {
        ChannelConfig strip = new ChannelConfig(layer.label,
                request.project,
                request.mode,
                request.reverse,
                "AuxIn " + request.tag);

        strip.bindSource(layer.label,
                request.project,
                request.mode,
                request.reverse,
                request.end);

        return strip;
    }

    @Override
    public final Sheet createGain(Request request) {
        return null;
    }

    @Override
    public final Channel createPan(Request request) {
        return null;
    }

    @Override
    public final Bounds createFilter(Request request) {
        return null;
    }

    @Override
    public final Limits createEnvelope(Request request) {
        return null;
    }

}
