/*
 * Sixteen-input mixer base that runs ChannelBase's loading and then registers a USB player and two
 * peak values. It replaces the meter and gate handlers, the channel types, the headamp list and
 * the routing. Subclasses change only the channel view and the input page.
 */
package lorviDex.channels2;

public class Channel16Base extends lorviDex.channels2.ChannelBase
{
    public Channel16Base(lorviDex.module.ModuleStrip device)
    {
        super(device);
    }

    @Override
    public final void onLoad(lorviDex.settings2.Settings settings)
    {
        // When the layout config is ok, only the snapshot navigator is built, and super.onLoad,
        // the USB player and the peak values are all skipped.
        if(settings.layoutConfig.ok)
        {
            this.linkState = this.createLinkState();
            return;
		}
		
        super.onLoad(settings);
        // Registered after super.onLoad, so the player comes after the counter, routing, config,
        // meter, network and clip handlers.
        this.mixerSetup.register(new lorviDex.player.UsbPlayer(this.engine, this));
        this.groups = (new lorviDex.observable.PeakFloatValue[] {
            new lorviDex.observable.PeakFloatValue(), new lorviDex.observable.PeakFloatValue()
        });
    }

    @Override
    protected final lorviDex.settings.SoloSettings createMeterHandler()
    {
        // MonitorSettings replaces ChannelBase's SoloSettings; onLoad registers it through
        // createMeterHandler.
        return new lorviDex.settings.MonitorSettings(this, this.engine);
    }

    @Override
    protected final lorviDex.settings.ConfigSet createGateHandler()
    {
        // A plain ConfigSet replaces the UsbSettings that ChannelBase uses by default.
        return new lorviDex.settings.ConfigSet(this.engine, this);
    }

    @Override
    public final lorviDex.action.ActionList createProcessor(lorviDex.control.ControlContext context)
    {
        return new lorviDex.mainpage.MainPageFactory(context);
    }

    @Override
    public lorviDex.bind.LifecycleBase createChannelView(lorviDex.track.Track channel)
    {
        return new lorviDex.inputs.InputSelector(this, channel);
    }

    @Override
    public lorviDex.mixer.ChannelRegistry createChannelTypes()
    {
        return new lorviDex.profiles.X16Profile();
    }

    @Override
    public lorviDex.mixer.ChannelPair[] createPairs()
    {
        lorviDex.param2.ParameterFactory options = (lorviDex.param2.ParameterFactory)levelSource;
        lorviDex.inputs.HeadampControl[] channels = new lorviDex.inputs.HeadampControl[16];
        for(int i = 0; i < 16; i++)
        {
            // Inputs 0-7 are local at positions 0-7; inputs 8-15 shift by 8 to positions 16-23, so
            // i = 8 gives 16 and i = 15 gives 23.
            boolean local = i < 8;
            int position = local ? i : i + 8;
            channels[i] = new lorviDex.inputs.HeadampControl(this, engine, options, position, local);
        }

        return channels;
    }

    @Override
    protected lorviDex.routing3.OutRouting createRoutingMatrix()
    {
        return new lorviDex.routing3.RoutingBuilder(this, engine)
        .mainRouting()
        .auxRouting(4)
        .p16Routing()
        .usbRouting()
        .config;
    }
}
