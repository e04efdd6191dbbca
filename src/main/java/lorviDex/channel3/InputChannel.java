package lorviDex.channel3;

import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.console4.BaseConsole;
import lorviDex.control.ChannelStrip;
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
import lorviDex.model.Slot;
import lorviDex.model.Toggle;
import lorviDex.options.Options;
import lorviDex.scene2.Parameter;
import lorviDex.params.Request;
import lorviDex.track2.TrackBase;
import lorviDex.routing.RouteStrip;
import lorviDex.text.IndexFormat;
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
    public Channel createChannel(Request request) {
        return
                request.project
                        .createRoute(this,
                                request, true);
    }

    @Override
    public Sheet createSheet(Request request) {
        return
                request.project
                        .createSection(this,
                                request);
    }

    @Override
    public BandBase createControls(Request request) {
        PreampControls controls = new PreampControls();
        controls.initInvert(Paths.prefix, request);

        controls.highPassOn =
                request.project.root.createBoolean(
                        Paths.prefix + "/preamp/hpon",
                        false);

        request.mode.onRemoved(
                controls.highPassOn);

        controls.highPassFreq =
                request.project.root.createFloat(
                        Paths.prefix + "/preamp/hpf",
                        0.0F, request.profile.frequencyRange);

        request.mode.onRemoved(
                controls.highPassFreq);

        controls.initTrim(Paths.prefix, request);
        return controls;
    }

    @Override
    public final BandArray createBandArray(Request request) {
        return null;
    }

    @Override
    public BandGroup createBandGroup(Request request) {
        return
                new EqualizerBands(Paths.prefix,
                        request,
                        4,
                        false);
    }

    @Override
    public Toggle createToggle(Request request) {
        return
                new GroupControls(Paths.prefix,
                        request);
    }

    @Override
    public Bounds createBounds(Request request) {
        return
                new DelayControls(Paths.prefix,
                        request);
    }

    @Override
    public Limits createLimits(Request request) {
        return
                new InsertControls(Paths.prefix,
                        request);
    }

    @Override
    public final boolean isMultiChannel() {
        return false;
    }

    @Override
    public Slot createSlot(Request request) {
        ChannelStrip strip =
                new ChannelStrip(Paths.prefix,
                        request.project,
                        request.mode,
                        request.reverse,
                        "CH " + request.tag);

        strip.bindSource(Paths.prefix,
                request.project,
                request.mode,
                request.reverse,
                request.end);

        return strip;
    }

    @Override
    public TrackBase createTrackBase(Request request) {
        Options options = new Options("Bus");
        options.busSends = true;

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
    public final Value createSoloValue(Request request) {
        int channel = request.end + 1;
        String path = "/-stat/solosw/" + IndexFormat.twoDigits(channel);
        Value param = request.project.root.createBoolean(path, false);
        request.mode.onRemoved(param);
        return param;
    }

    @Override
    public final String nameAt(int position) {
        return IndexFormat.twoDigits(position);
    }

    @Override
    public final BandArray createMixerBands(MixerBase mixer) {
        if (envelope == null) {
            return null;
        }

        int pos = (Integer) envelope.assignment.getValue();
        if (pos == 0 || pos > 16) {
            return null;
        }

        // two consecutive positions share one parameter slot
        int param = (pos - 1) / 2;
        Parameter parameter = mixer.automation.parameters[param];

        if (!(parameter instanceof IndexedPreset)) {
            return null;
        }

        boolean enabled = parameter.isActive()
                && (pos % 2) == 0;

        return
                new ParameterLink(
                        parameter,
                        enabled);
    }

}
