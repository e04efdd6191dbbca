/*
 * Describes the stereo bus channel type, whose values all sit under the "/lr" layer label. Each
 * create method builds one part of the channel from the same request. These parts are a config
 * node named "LR", a six-band EQ, an insert config, a main mix without sends, a route and a solo
 * switch. The effect, gain, wave and filter parts are null.
 */
package lorviDex.channeltype;

public final class StereoBus extends ChannelType
{
    public StereoBus(lorviDex.params.Request req)
    {
        super(req);
    }

    @Override
    public final lorviDex.band.Token[] getEqModes()
    {
        // GEQ and TEQ both carry value 1.
        return new lorviDex.band.Token[] {
            new lorviDex.band.Token("PEQ", 0),
            new lorviDex.band.Token("GEQ", 1),
            new lorviDex.band.Token("TEQ", 1)
        };
    }

    @Override
    public final lorviDex.band.BandArray createOutput(lorviDex.params.Request req)
    {
        // Stores the EQ mode, default 0, and registers it with reverse false; like the other
        // methods that read layer.label, this needs layer to be assigned already.
        fallbackSignal = req.project.root.createInt(layer.label + "/eq/mode", 0);
        req.mode.onChanged(fallbackSignal, false);

        return new lorviDex.channel2.ChannelBand(layer.label, req, bandSettings);
    }

    @Override
    public final lorviDex.track.Layer createLayer(lorviDex.params.Request req)
    {
        // The layer is hidden but enabled, and its "/lr" label is the prefix every other path here
        // builds on.
        lorviDex.track.Layer layer = new lorviDex.track.Layer(req.end);
        layer.visible = false;
        layer.enabled = true;
        layer.label = "/lr";
        return layer;
    }

    @Override
    public final lorviDex.model.BaseSlot createNode(lorviDex.params.Request req)
    {
        return new lorviDex.channel2.ChannelConfig(layer.label, req.project, req.mode, req.reverse, "LR");
    }

    @Override
    public final lorviDex.model.Channel createPan(lorviDex.params.Request req)
    {
        return req.project.createRoute(this, req, false);
    }

    @Override
    public final lorviDex.band.BandGroup createSample(lorviDex.params.Request req)
    {
        return new lorviDex.channel2.EqBank(layer.label, req, 6);
    }

    @Override public final lorviDex.model.BandBase createEffect(lorviDex.params.Request req) { return null; }
    @Override public final lorviDex.model.Sheet createGain(lorviDex.params.Request req) { return null; }
    @Override public final lorviDex.model.Toggle createWave(lorviDex.params.Request req) { return null; }
    @Override public final lorviDex.model.Bounds createFilter(lorviDex.params.Request req) { return null; }

    @Override
    public final lorviDex.track2.TrackBase createMeter(lorviDex.params.Request req)
    {
        lorviDex.options.Options options = new lorviDex.options.Options(null);
        // false skips the ten sends, and only pan is bound, so with no L/R switch item 3 is
        // applied as pan.
        lorviDex.channel2.MixBus mix = new lorviDex.channel2.MixBus(layer.label, "/mix", req, options, false);

        mix.bindPan(layer.label, "/mix", req);

        return mix;
    }

    @Override
    public final lorviDex.model.Limits createEnvelope(lorviDex.params.Request req)
    {
        return new lorviDex.channel2.InsertConfig(layer.label, req.project, req.mode);
    }

    @Override
    public final lorviDex.observable.Value createSignal(lorviDex.params.Request req)
    {
        return soloSwitch(req, 18);
    }

} // class StereoBus
