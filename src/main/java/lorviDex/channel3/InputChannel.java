/*
 * Describes a regular input channel and serves as the base for the other channel kinds in this
 * package, which override single factory methods. Each create method builds one component of the
 * track from the request, addressing parameters by path under the layer label, here "/ch/" plus
 * the tag. Methods that read layer.label need the inherited layer field set before they run.
 * Routes come from request.project, while preamp, equalizer, group, delay and insert controls are
 * built here. getOutputs reads the envelope's midpoint to link the track to one of the mixer's
 * automation slots.
 */
package lorviDex.channel3;

import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.console4.BaseConsole;
import lorviDex.channel2.ChannelConfig;
import lorviDex.channel4.DelayControls;
import lorviDex.channel4.EqualizerBands;
import lorviDex.channel4.GroupControls;
import lorviDex.channel4.InsertControls;
import lorviDex.control.ParameterLink;
import lorviDex.channel4.PreampControls;
import lorviDex.effects4.IndexedPreset;
import lorviDex.mixer.MixerBase;
import lorviDex.model.BandBase;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.BaseSlot;
import lorviDex.model.Toggle;
import lorviDex.options.Options;
import lorviDex.channels.Parameter;
import lorviDex.params.Request;
import lorviDex.track2.TrackBase;

import lorviDex.text.TimeFormat;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.observable.Value;

public class InputChannel extends Track {

    public InputChannel(Request request) {
        super(request);
    }

    @Override
    public Layer createLayer(Request request) {
        Layer layer = new Layer(request.end);
        layer.visible = true;
        layer.label = "/ch/" + request.tag;
        return layer;
    }

    @Override
    public Channel createPan(Request request) {
        return
                request.project
                        .createRoute(this,
                                request, true);
    }

    @Override
    public Sheet createGain(Request request) {
        return
                request.project
                        .createRouteSelector(this,
                                request);
    }

    @Override
    public BandBase createEffect(Request request) {
        // Parameters are created in the order invert, high-pass switch, high-pass frequency, trim.
        // Each one made here is passed to request.mode.onAdded right after creation, and the
        // frequency starts at 0.0 within the device's freqRange.
        PreampControls controls = new PreampControls();
        controls.initInvert(layer.label, request);

        controls.main =
                request.project.root.createBoolean(
                        layer.label + "/preamp/hpon",
                        false);

        request.mode.onAdded(
                controls.main);

        controls.sub =
                request.project.root.createFloat(
                        layer.label + "/preamp/hpf",
                        0.0F, request.device.freqRange);

        request.mode.onAdded(
                controls.sub);

        controls.initTrim(layer.label, request);
        return controls;
    }

    @Override
    public final BandArray createOutput(Request request) {
        return null;
    }

    @Override
    public BandGroup createSample(Request request) {
        return
                new EqualizerBands(layer.label,
                        request,
                        4,
                        false);
    }

    @Override
    public Toggle createWave(Request request) {
        return
                new GroupControls(layer.label,
                        request);
    }

    @Override
    public Bounds createFilter(Request request) {
        return
                new DelayControls(layer.label,
                        request);
    }

    @Override
    public Limits createEnvelope(Request request) {
        return
                new InsertControls(layer.label,
                        request);
    }

    @Override
    public final boolean isMultiChannel() {
        return false;
    }

    @Override
    public BaseSlot createNode(Request request) {
        ChannelConfig strip =
                new ChannelConfig(layer.label,
                        request.project,
                        request.mode,
                        request.reverse,
                        "CH " + request.tag);

        strip.bindSource(layer.label,
                request.project,
                request.mode,
                request.reverse,
                request.end);

        return strip;
    }

    @Override
    public TrackBase createMeter(Request request) {
        // The project must be a BaseConsole or the cast throws ClassCastException. The strip is
        // routed to "/mix" with selected "Bus" options, then receives mono, pan and stereo setup
        // under the same label.
        Options options = new Options("Bus");
        options.selected = true;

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
    public final Value createSignal(Request request) {
        // One-based: a request end of 0 builds the solo path for channel 1.
        int channel = request.end + 1;
        String path = "/-stat/solosw/" + TimeFormat.twoDigits(channel);
        Value param = request.project.root.createBoolean(path, false);
        request.mode.onAdded(param);
        return param;
    }

    @Override
    public final String nameAt(int position) {
        // Positions go through TimeFormat.twoDigits, unlike DcaChannel, which uses the bare
        // number.
        return TimeFormat.twoDigits(position);
    }

    @Override
    public final BandArray getOutputs(MixerBase mixer) {
        // With no envelope there is no position to read, so no link is returned.
        if (envelope == null) {
            return null;
        }

        int pos = (Integer) envelope.midpoint.getValue();
        // Position 0 and anything above 16 give no link; positions 1 to 16 map onto slots 0 to 7.
        if (pos == 0 || pos > 16) {
            return null;
        }

        // two consecutive positions share one parameter slot
        int param = (pos - 1) / 2;
        Parameter parameter = mixer.automation.slots[param];

        // Only IndexedPreset slots produce a link; any other parameter type, or a null slot,
        // returns null.
        if (!(parameter instanceof IndexedPreset)) {
            return null;
        }

        // The link is enabled only for even positions of an active parameter. Position 4 with an
        // active slot 1 gives an enabled link, while position 3 on the same slot gives a disabled
        // one.
        boolean enabled = parameter.isActive()
                && (pos % 2) == 0;

        return
                new ParameterLink(
                        parameter,
                        enabled);
    }

}
