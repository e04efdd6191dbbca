/*
 * Abstract console that fills BaseConsole's factory hooks with one fixed set of implementations:
 * console routing, level source, insert output display, input strips, hardware layout builder,
 * library bank, channel registry, per-track dynamics and gate, an effect bank and a show-file
 * navigator. Most hooks are final. Subclasses can still swap the routing, layout builder, channel
 * registry and per-track route, and they supply the panner themselves. The display, library bank
 * and navigator factories read channelTypes.modified at call time, so they depend on the registry
 * having been set up first.
 */
package lorviDex.console4;

import lorviDex.channel5.ChannelStrip;
import lorviDex.channel5.InputStrip;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels3.LibraryBank;
import lorviDex.xm32.Xm32ModelVariant;
import lorviDex.device.Device;
import lorviDex.gm.DynamicsProcessor;
import lorviDex.gm.ExpGate;
import lorviDex.effects4.EffectBank;
import lorviDex.effects4.LegacyEffectFactory;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer8.HwSettings;
import lorviDex.mixer8.MixerBase;
import lorviDex.model.Channel;
import lorviDex.model.Sheet;
import lorviDex.module.ModuleStrip;
import lorviDex.options.Options;
import lorviDex.outroute.InsertOutRoutes;
import lorviDex.outroute.OutRouteBase;
import lorviDex.parameters.AltParameterFactory;
import lorviDex.params.Request;
import lorviDex.routing4.ConsoleRouting;
import lorviDex.routing4.RoutingBase;
import lorviDex.selection.Navigator;
import lorviDex.showdata.ShowFile;
import lorviDex.track.Track;

public abstract class AbstractMixerConsole extends BaseConsole {

    public AbstractMixerConsole(ModuleStrip module) {
        super(module);
    }

    @Override
    public RoutingBase createRouting() {
        return new ConsoleRouting(this, engine);
    }

    @Override
    public final Device createLevelSource() {
        return new AltParameterFactory();
    }

    @Override
    protected final OutRouteBase createMixerDisplay() {
        return new InsertOutRoutes(this, engine, channelTypes.modified);
    }

    @Override
    public final ChannelStrip createInputRoute(String title, String label, Request request, Options options) {
        return new InputStrip(title, label, request, options);
    }

    @Override
    protected MixerBase createLayoutBuilder() {
        return new HwSettings(engine, this);
    }

    @Override
    protected final LibraryBank createGainController() {
        // Unlike DefaultConsole, this returns a real bank, so BaseConsole.onLoad attaches it and
        // createSendState can later find it among the hosts.
        return new LibraryBank(this, channelTypes.modified);
    }

    @Override
    public ChannelRegistry createChannelTypes() {
        return new Xm32ModelVariant();
    }

    @Override
    public Channel createRoute(Track track, Request request, boolean parentView) {
        // Left overridable; MeteredConsole and AutoMixConsole replace DynamicsProcessor with their
        // own route types.
        return new DynamicsProcessor(track.layer.label, request, parentView, track);
    }

    @Override
    public final Sheet createRouteSelector(Track track, Request request) {
        return new ExpGate(track.layer.label, request, track);
    }

    @Override
    public final AbstractLayer createAutomation() {
        // The bank gets 61 and 34 with the legacy factory, where DefaultConsole passes 39 and 20
        // with EffectFactory.
        return new EffectBank(this, 61, 34, new LegacyEffectFactory());
    }

    @Override
    public final Navigator createLinkState() {
        return new ShowFile(this, channelTypes.modified);
    }

}
