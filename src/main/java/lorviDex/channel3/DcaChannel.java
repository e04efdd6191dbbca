package lorviDex.channel3;

import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.console4.BaseConsole;
import lorviDex.control.ChannelStrip;
import lorviDex.mixer.MixerBase;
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
import lorviDex.text.IndexFormat;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.observable.Value;

public final class DcaChannel extends Track {

    public DcaChannel(Request request) {
        super(request);
    }

    @Override
    public final Layer createLayer(Request request) {
        Layer layer = new Layer(request.end);
        layer.visible = false;
        layer.label = "/dca/" + request.tag;
        return layer;
    }

    @Override
    public final Channel createChannel(Request request) {
        return null;
    }

    @Override
    public final Sheet createSheet(Request request) {
        return null;
    }

    @Override
    public final BandBase createControls(Request request) {
        return null;
    }

    @Override
    public final BandArray createBandArray(Request request) {
        return null;
    }

    @Override
    public final BandGroup createBandGroup(Request request) {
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
        return null;
    }

    @Override
    public final Slot createSlot(Request request) {
        return new ChannelStrip(
                Paths.prefix,
                request.project,
                request.mode,
                request.reverse,
                "DCA " + request.tag);
    }

    @Override
    public final TrackBase createTrackBase(Request request) {
        return
                ((BaseConsole) request.project).createInputRoute(
                        Paths.prefix,
                        "",
                        request,
                        new Options(null));
    }

    @Override
    public final boolean isMultiChannel() {
        return true;
    }

    @Override
    public final String nameAt(int position) {
        return String.valueOf(position);
    }

    @Override
    public final BandArray createMixerBands(MixerBase mixer) {
        return null;
    }

    @Override
    public final Value createSoloValue(Request request) {
        Boolean solo = (Boolean)
                request.settings
                        .get("dcaSolo",
                                Boolean.FALSE, Boolean.class);

        if (!solo) {
            return null;
        }

        int channel = request.end + 1;
        String path = "/-stat/solosw/" + IndexFormat.twoDigits(channel);
        Value param = request.project.root.createBoolean(path, false);
        request.mode.onRemoved(param);

        return param;
    }

}
