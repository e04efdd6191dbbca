/*
 * Builds the full mixer model for an eighteen-source device. onLoad creates the counter, output
 * routing and config handlers through overridable hooks, then registers them with the meter,
 * network and clip handlers. Channels 21-30 serve as the addressable tracks, and eleven boolean
 * link switches decide stereo pairing. getSource and toChannelIndex map a channel index to its
 * switch, and getPair finds its partner. The created FX handlers, the processing copier and the
 * label lists all read the shared channels array.
 */
package lorviDex.channels2;

public class ChannelBase extends lorviDex.mixer.MixerBase
{
    public ChannelBase(lorviDex.module.ModuleStrip device)
    {
        super(device);
    }

    @Override
    public final lorviDex.layer.LayerProvider getTransport()
    {
        return new lorviDex.channel.ChannelGroups();
    }

    @Override
    public void onLoad(lorviDex.settings2.Settings settings)
    {
        // With a ready layout config only the snapshot bank is created; the parameter fields below
        // stay unset.
        if(settings.layoutConfig.ok)
        {
            this.linkState = this.createLinkState();
            return;
		}
		
        // The three handlers are stored in the annotated fields before registration, so subclasses
        // that override the hooks still get them registered.
        this.channelCounter = new lorviDex.channelcount.ChannelCountHolder(this.engine, this);
        this.outRouting = this.createRoutingMatrix();
        this.configSet = this.createGateHandler();
        this.mixerSetup.register(this.channelCounter);
        this.mixerSetup.register(this.outRouting);
        this.mixerSetup.register(this.configSet);
        this.mixerSetup.register(this.createMeterHandler());
        this.mixerSetup.register(new lorviDex.settings.NetworkSettings(this.engine, this));
        this.mixerSetup.register(new lorviDex.fxclip.FxClip());
    }

    /**
     * Hook used by onLoad; Channel16Base overrides it with MonitorSettings.
     */
    protected lorviDex.settings.SoloSettings createMeterHandler()
    {
        return new lorviDex.settings.SoloSettings(this, this.engine);
    }

    /**
     * Hook used by onLoad; returns UsbSettings here and a plain ConfigSet in Channel16Base.
     */
    protected lorviDex.settings.ConfigSet createGateHandler()
    {
        return new lorviDex.settings.UsbSettings(this.engine, this);
    }

    @Override
    public lorviDex.action.ActionList createProcessor(lorviDex.control.ControlContext context)
    {
        return new lorviDex.mainpage.MainPageFactory(context);
    }

    @Override
    public final lorviDex.observable.ValueFactory createRoutingState()
    {
        return new lorviDex.observable.DefaultValueFactory(this.engine);
    }

    @Override
    public lorviDex.bind.LifecycleBase createChannelView(lorviDex.track.Track channel)
    {
        return new lorviDex.inputs.InputSelector(this, channel);
    }

    @Override
    public lorviDex.mixer.ChannelRegistry createChannelTypes()
    {
        return new lorviDex.profiles.X18Profile();
    }

    @Override
    public lorviDex.mixer.ChannelPair[] createPairs()
    {
        // The cast relies on levelSource being the ParameterFactory that createLevelSource builds.
        lorviDex.param2.ParameterFactory options = (lorviDex.param2.ParameterFactory)levelSource;
        // Seventeen controls: sixteen local inputs at positions 0-15 plus one non-local control at
        // position 16.
        lorviDex.inputs.HeadampControl[] channels = new lorviDex.inputs.HeadampControl[17];
        for(int i = 0; i < 16; i++)
            channels[i] = new lorviDex.inputs.HeadampControl(this, engine, options, i, true);

        channels[16] = new lorviDex.inputs.HeadampControl(this, engine, options, 16, false);
        return channels;
    }

    @Override
    public final lorviDex.track.Track[] getAllChannels()
    {
        // Ten slots hold channels 21-26 followed by 27-30, a contiguous run 21-30.
        lorviDex.track.Track channels[] = new lorviDex.track.Track[10];
        int position = 0;
        for(int i = 21; i < 27; i++)
            channels[position++] = this.channels[i];

        for(int i = 27; i < 31; i++)
            channels[position++] = this.channels[i];

        return channels;
    }

    @Override
    public final lorviDex.track.Track getChannel(int index)
    {
        // -1 selects channel 31; other indices are offset by 21, so 0 gives channel 21 and 9 gives
        // channel 30.
        if(index == -1)
            return this.channels[31];
        else
            return this.channels[index + 21];
    }

    @Override
    public final lorviDex.model.Selection createChannelInfo(lorviDex.track.Track channel, int segmentIndex)
    {
        // -1 builds the selection from the meter itself rather than from one of its segments.
        if(segmentIndex == -1)
            return new lorviDex.model.Selection(channel.meter, channel.meter.first, channel.meter.second, channel.meter.fourth, null);
        
        if(channel.meter.segments.length > 0)
        {
            lorviDex.track2.Segment clip = channel.meter.segments[segmentIndex];
            lorviDex.observable.Value source = this.getSource(clip.index);
            // A missing link switch, which getSource returns for indices 16-20 or past the switch
            // array, counts as off, so no pitch is passed.
            boolean switchState = source == null ? false : ((Boolean)source.getValue()).booleanValue();
            lorviDex.model.Selection result;
            return result = new lorviDex.model.Selection(clip, clip.start, null, switchState ? clip.pitch : null, clip);
        }
        else
        {
            return lorviDex.model.Selection.empty();
        }
    }

    @Override
    public lorviDex.items.ItemList getCustomView()
    {
        lorviDex.items.ItemList page = new lorviDex.items.ItemList();
        lorviDex.items.Item group = new lorviDex.items.Item("In 1-8", "In ");
        for(int i = 0; i < 8; i++)
            group.items.add(new lorviDex.items.Span(i, 0, String.valueOf(i + 1)));
        page.add(group);
        group = new lorviDex.items.Item("In 9-16", "In ");
        for(int i = 8; i < 16; i++)
            group.items.add(new lorviDex.items.Span(i, 0, String.valueOf(i + 1)));
        page.add(group);
        // Off sits at span 16 here, while the subclasses with stereo sources move it to 18.
        group = new lorviDex.items.Item("", "");
        group.items.add(new lorviDex.items.Span(16, 0, "Off"));
        page.add(group);
        return page;
    }

    @Override
    public final lorviDex.observable.Value getSource(int index)
    {
        int filterIndex;
        filterIndex = 16;
        // Indices 16-20 have no link switch and yield null before any mapping.
        if(index >= filterIndex && index < 21)
            return null;
        // Example: index 21 maps to switch 8 (buslink/1-2), index 3 maps to switch 1 (chlink/3-4),
        // and index 27 maps to 11, which is past the eleven switches, so it yields null.
        int linkIndex = toChannelIndex(index);
        if(linkIndex < this.sourceInputs.length)
            return this.sourceInputs[linkIndex];
        else
            return null;
    }

    // Returns the linked pair the given channel belongs to, lower index first
    @Override
    public final lorviDex.track.Track[] getPair(lorviDex.track.Track leftChannel)
    {
        int index = leftChannel.layer.index;
        // Up to 16, pairs start on even indices (4 with 5); above 16 they start on odd ones (21
        // with 22).
        int parity = index > 16 ? 1 : 0;
        lorviDex.track.Track up = null;
        lorviDex.track.Track onLoad = null;
        // Example: index 22 is even but the parity is 1, so it becomes the second entry, its
        // partner is 21, and the result is [21, 22].
        if(index % 2 == parity)
        {
            up = leftChannel;
            index++;
        }
        else
        {
            onLoad = leftChannel;
            index--;
        }
        // A partner index outside the channels array yields null instead of a half pair.
        if(index < 0 || index >= this.channels.length)
            return null;
        
        lorviDex.track.Track rightChannel = this.channels[index];
        return new lorviDex.track.Track[] {
            up == null ? rightChannel : up, onLoad == null ? rightChannel : onLoad
        };
    }

    @Override
    public final lorviDex.model.Channel createRoute(lorviDex.track.Track ch, lorviDex.params.Request context, boolean naturalInput)
    {
        // The track's layer label names the handler, which builds an FxLabelList for its source
        // columns.
        return new lorviDex.effects2.FxSendHandler(ch.layer.label, context, naturalInput, ch);
    }

    @Override
    public final lorviDex.model.Sheet createRouteSelector(lorviDex.track.Track ch, lorviDex.params.Request context)
    {
    	// Reference variant of createRoute; its FxLabelList is always built with naturalInput
    	// true.
    	return new lorviDex.effects2.FxSendRefHandler(ch.layer.label, context, ch);
    }

    @Override
    public final String[] getChannelLabels()
    {
        java.util.List list = new java.util.ArrayList();
        // "OFF" comes first; then each automation slot adds "FXn" if its return channel is linked,
        // or separate L and R entries carrying the slot label.
        list.add("OFF");
        for(int i = 1; i <= this.automation.slots.length; i++)
        {
            String name = this.automation.slots[i - 1].label;
            // The return channel for slot i is fxReturns.offset + i - 1, so slot 1 reads the
            // channel at the offset itself.
            if(this.channels[this.channelTypes.fxReturns.offset + i - 1].layer.linked)
                list.add("FX".concat(String.valueOf(i)));
            else
            {
                list.add("FX" + i + "L: " + name);
                list.add("FX" + i + "R: " + name);
            }
        }
        return (String[])list.toArray(new String[list.size()]);
    }

    @Override
    public final String[] getChannelTitles()
    {
        return new String[0];
    }

    @Override
    public final lorviDex.option.OptionSet createMeterView()
    {
        // Copies sections between any of the channels; the caller must choose the source through
        // setLevel first.
        return new lorviDex.processing2.ProcessingProvider(this.channels);
    }

    @Override
    public final lorviDex.peak.PeakHold createOverlay(boolean flag, int index)
    {
        return new lorviDex.meters.MeterUpdater(this, index);
    }

    @Override
    public final lorviDex.selection.Navigator createLinkState()
    {
        return new lorviDex.snapshot.SnapshotBank(this.host, this);
    }

    @Override
    public final lorviDex.device.Device createLevelSource()
    {
        return new lorviDex.param2.ParameterFactory();
    }

    @Override
    public final lorviDex.channels.AbstractLayer createAutomation()
    {
        return new lorviDex.effects3.EffectSet(this, this.engine, new lorviDex.effects3.EffectFactory());
    }

    @Override
    public final lorviDex.slot.SlotPair[] createEffects(lorviDex.settings2.Settings settings)
    {
        // Four mute groups at /config/mute/1-4, each starting false and passed to engine.onAdded
        // before its binding is built.
        lorviDex.slot.SlotPair[] muteGroups = new lorviDex.slot.SlotPair[4];
        for(int i = 0; i < 4; i++)
        {
            lorviDex.observable.Value mute = this.root.createBoolean("/config/mute/" + (i + 1), false);
            this.engine.onAdded(mute);
            muteGroups[i] = new lorviDex.slot.SlotBinding(mute, i, settings);
        }
        return muteGroups;
    }

    @Override
    public final lorviDex.observable.Value[] createSourceInputs()
    {
        // Slots 0-7 hold the channel-pair links and 8-10 the bus-pair links, in the order
        // toChannelIndex produces; only buslink/1-2 starts true.
        lorviDex.observable.Value matrix[] = new lorviDex.observable.Value[11];
        matrix[0] = this.root.createBoolean("/config/" + "chlink/1-2", false);
        matrix[1] = this.root.createBoolean("/config/" + "chlink/3-4", false);
        matrix[2] = this.root.createBoolean("/config/" + "chlink/5-6", false);
        matrix[3] = this.root.createBoolean("/config/" + "chlink/7-8", false);
        matrix[4] = this.root.createBoolean("/config/" + "chlink/9-10", false);
        matrix[5] = this.root.createBoolean("/config/" + "chlink/11-12", false);
        matrix[6] = this.root.createBoolean("/config/" + "chlink/13-14", false);
        matrix[7] = this.root.createBoolean("/config/" + "chlink/15-16", false);
        matrix[8] = this.root.createBoolean("/config/" + "buslink/1-2", true);
        matrix[9] = this.root.createBoolean("/config/" + "buslink/3-4", false);
        matrix[10] = this.root.createBoolean("/config/" + "buslink/5-6", false);
        for(int n = 0; n < matrix.length; n++)
        {
        	lorviDex.observable.Value cell = matrix[n];
            // Every switch is passed to the engine before the array is returned and used by
            // getSource.
            this.engine.onAdded(cell);
        }

        return matrix;
    }

    @Override
    public final lorviDex.stepper.Provider createSection(lorviDex.selection2.ScopeSelection preferences)
    {
        return new lorviDex.surfaces.MixerSurface(this, preferences);
    }

    protected lorviDex.routing3.OutRouting createRoutingMatrix()
    {
        // Six aux routes; instead of usbRouting, the eighteen USB inputs are each bound by their
        // own RouteLink under /routing/usb/.
        lorviDex.routing3.RoutingBuilder hub = new lorviDex.routing3.RoutingBuilder(this, engine).mainRouting().auxRouting(6).p16Routing();
        hub.config.usbIn = new lorviDex.routing3.RouteItemParser[18];
        for(int i = 0; i < 18; i++)
            hub.config.usbIn[i] = new lorviDex.routing3.RouteLink("/routing/usb/", i, this, engine).bindSource().bindPosition().route;
        return hub.config;
    }

    @Override
    public final lorviDex.sensing.DelayControl createPanner()
    {
    	return new lorviDex.rta.RtaSource(this, this.engine);
    }

    @Override
    public final lorviDex.search.SearchFilter createSendState()
    {
        // The cast relies on linkState holding the SnapshotBank that createLinkState builds; the
        // last bank slot backs the setting.
        lorviDex.snapshot.SnapshotBank bank = (lorviDex.snapshot.SnapshotBank)this.linkState;
        return new lorviDex.password.PasswordSetting(bank.slots[bank.slots.length - 1]);
    }

    @Override
    public final java.util.List getChannelList()
    {
        java.util.List list = new java.util.ArrayList();
        // Returns two matchers in order: one accepting anything and one capped at twelve
        // characters.
        list.add(new lorviDex.matcher.AnyMatcher());
        list.add(new lorviDex.matcher.MaxLengthMatcher(12));
        return list;
    }

    // Maps a channel index to the index of its stereo link switch
    private static int toChannelIndex(int index)
    {
        // Indices above 17 drop by five, so 21 and 22 become 16 and 17, then round down to even
        // and halve: 16 / 2 gives switch 8.
        if(index > 17)
        {
            index -= 4;
            index--;
        }
        if(index % 2 != 0)
            index--;
        return index / 2;
    }

    @Override
    public final lorviDex.observable.Value getMasterSource()
    {
        // This mixer has no master source, routing base or volume control; callers receive null
        // from all three.
        return null;
    }

    @Override
    public final lorviDex.routing4.RoutingBase createRouting()
    {
        return null;
    }

    @Override
    public final lorviDex.tape.TapeControl createVolumeControl()
    {
        return null;
    }

    @Override
    public final int getChannelCount()
    {
        // Reports 31 channels, although getChannel(-1) reads index 31.
        return 31;
    }

    /**
     * The three parameter fields are assigned only in onLoad's full path and remain null when the
     * layout config is ok.
     */
    @lorviDex.scene2.Parameter
    private lorviDex.channelcount.ChannelCountHolder channelCounter;
    @lorviDex.scene2.Parameter
    private lorviDex.routing3.OutRouting outRouting;
    @lorviDex.scene2.Parameter
    private lorviDex.settings.ConfigSet configSet;
}
