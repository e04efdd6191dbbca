/*
 * Describes a DCA group as a Track that exposes almost nothing. Its layer under "/dca/" plus the
 * tag is hidden, and pan, gain, effect, output, sample, wave, filter, envelope and outputs all
 * return null. What remains is a named node, a meter from the console's input route with an empty
 * path and unnamed options, and an optional solo switch. It reports itself as multi-channel and
 * names positions with the bare number.
 */
package lorviDex.channel3;

import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.console4.BaseConsole;
import lorviDex.channel2.ChannelConfig;
import lorviDex.mixer.MixerBase;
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
import lorviDex.text.TimeFormat;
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
    public final Channel createPan(Request request) {
        return null;
    }

    @Override
    public final Sheet createGain(Request request) {
        return null;
    }

    @Override
    public final BandBase createEffect(Request request) {
        return null;
    }

    @Override
    public final BandArray createOutput(Request request) {
        return null;
    }

    @Override
    public final BandGroup createSample(Request request) {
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
        return null;
    }

    @Override
    public final BaseSlot createNode(Request request) {
        return new ChannelConfig(
                layer.label,
                request.project,
                request.mode,
                request.reverse,
                "DCA " + request.tag);
    }

    @Override
    public final TrackBase createMeter(Request request) {
        return
                ((BaseConsole) request.project).createInputRoute(
                        layer.label,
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
        // No padding is added here, so position 3 yields "3", whereas InputChannel formats through
        // TimeFormat.twoDigits.
        return String.valueOf(position);
    }

    @Override
    public final BandArray getOutputs(MixerBase mixer) {
        return null;
    }

    @Override
    public final Value createSignal(Request request) {
        // The solo switch exists only when the "dcaSolo" setting is true. With the default FALSE
        // the method returns null, and no parameter is created or registered.
        Boolean solo = (Boolean)
                request.settings
                        .get("dcaSolo",
                                Boolean.FALSE, Boolean.class);

        if (!solo) {
            return null;
        }

        // Channel numbers in the path are one-based, so a request end of 0 builds the path for
        // channel 1. This is the same "/-stat/solosw/" prefix and numbering that
        // InputChannel.createSignal uses.
        int channel = request.end + 1;
        String path = "/-stat/solosw/" + TimeFormat.twoDigits(channel);
        Value param = request.project.root.createBoolean(path, false);
        request.mode.onAdded(param);

        return param;
    }

}
