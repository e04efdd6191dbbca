/*
 * Concrete console that fills BaseConsole's hooks with the plain variants: aux routing,
 * ParameterFactory levels, OutRoutes display, bus strips, the Xm32Model registry,
 * DynamicsProcessor and Gate per track, and a smaller effect bank. It returns null for the library
 * bank, the link-state navigator and the panner. Being final, its choices cannot be overridden.
 */
package lorviDex.console4;

import lorviDex.channel5.BusStrip;
import lorviDex.channel5.ChannelStrip;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels3.LibraryBank;
import lorviDex.xm32.Xm32Model;
import lorviDex.device.Device;
import lorviDex.gm.DynamicsProcessor;
import lorviDex.gm.Gate;
import lorviDex.effects4.EffectBank;
import lorviDex.effects4.EffectFactory;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer8.MixerBase;
import lorviDex.model.Channel;
import lorviDex.model.Sheet;
import lorviDex.module.ModuleStrip;
import lorviDex.options.Options;
import lorviDex.outroute.OutRouteBase;
import lorviDex.outroute.OutRoutes;
import lorviDex.parameters.ParameterFactory;
import lorviDex.params.Request;
import lorviDex.routing4.AuxRouting;
import lorviDex.routing4.RoutingBase;
import lorviDex.selection.Navigator;
import lorviDex.sensing.DelayControl;
import lorviDex.track.Track;

public final class DefaultConsole extends BaseConsole {

    public DefaultConsole(ModuleStrip module) {
        super(module);
    }

    @Override
    public final Device createLevelSource() {
        return new ParameterFactory();
    }

    @Override
    public final RoutingBase createRouting() {
        return new AuxRouting(this, engine);
    }

    @Override
    protected final OutRouteBase createMixerDisplay() {
        return new OutRoutes(this, engine, channelTypes.modified);
    }

    @Override
    public final ChannelStrip createInputRoute(String title, String label, Request request, Options options) {
        return new BusStrip(title, label, request, options);
    }

    @Override
    protected final MixerBase createLayoutBuilder() {
        // This MixerBase is the mixer8 type that BaseConsole's abstract createLayoutBuilder
        // declares, not the lorviDex.mixer.MixerBase that BaseConsole extends.
        return new MixerBase(engine, this);
    }

    @Override
    public final ChannelRegistry createChannelTypes() {
        return new Xm32Model();
    }

    @Override
    public final Channel createRoute(Track track, Request request, boolean parentView) {
        return new DynamicsProcessor(track.layer.label, request, parentView, track);
    }

    @Override
    public final Sheet createRouteSelector(Track track, Request request) {
        return new Gate(track.layer.label, request, track);
    }

    @Override
    public final AbstractLayer createAutomation() {
        // The effect bank gets 39 and 20 with the non-legacy EffectFactory.
        return new EffectBank(this, 39, 20, new EffectFactory());
    }

    @Override
    protected final LibraryBank createGainController() {
        // With no bank, BaseConsole.onLoad attaches nothing here, and createSendState finds none
        // and returns null.
        return null;
    }

    @Override
    public final Navigator createLinkState() {
        return null;
    }

    @Override
    public final DelayControl createPanner() {
        return null;
    }

}
