/*
 * Describes an effects return as an InputChannel variant under "/fxrtn/" plus the tag. It keeps
 * only group controls and a node; pan, gain, effect, sample, filter and envelope return null. The
 * node name is derived from the start position so that each pair of positions forms one stereo
 * return with a left and right side. createSample stays non-final so FxReturnMeterChannel can
 * supply an equalizer.
 */
package lorviDex.channel3;

import lorviDex.band.BandGroup;
import lorviDex.channel2.ChannelConfig;
import lorviDex.channel4.GroupControls;
import lorviDex.model.BandBase;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.BaseSlot;
import lorviDex.model.Toggle;
import lorviDex.params.Request;
import lorviDex.track.Layer;

public class FxReturnChannel extends InputChannel {

    public FxReturnChannel(Request request) {
        super(request);
    }

    @Override
    public final Layer createLayer(Request request) {
        Layer layer = new Layer(request.end);
        layer.visible = true;
        layer.label = "/fxrtn/" + request.tag;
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
    public BandGroup createSample(Request request) {
        return null;
    }

    @Override
    public final Toggle createWave(Request request) {
        return
                new GroupControls(layer.label,
                        request);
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
        int pair = request.start;

        // odd positions are the left side of a stereo return, even ones the right
        int pos = pair % 2;
        if (pos == 0) {
            pair--;
        }

        // After the even case is shifted down, subtracting half gives the pair number. Start 1
        // gives FX 1L; start 2 drops to 1 and gives FX 1R; start 3 becomes 3 - 1 = 2 and gives FX
        // 2L; start 4 drops to 3, then 3 - 1 = 2, giving FX 2R.
        pair -= pair / 2;

        String name = "FX " + pair +
                (pos == 0 ? "R" : "L");

        return new ChannelConfig(layer.label,
                request.project,
                request.mode,
                request.reverse,
                name);
    }

}
