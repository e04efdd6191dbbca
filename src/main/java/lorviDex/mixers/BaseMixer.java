/*
 * Builds a console mixer model. onLoad always registers console settings and the channel model.
 * Unless the layout config is already marked ok, it also registers the state updater and router,
 * and, behind an engine flag, presets and USB components. Channel lookup and send selection read
 * strip offsets and counts from channelTypes cast to StripSetBase. Most other overrides are
 * factories returning a new helper object, an empty array or null. Subclasses replace the layout,
 * transport and router hooks.
 */
package lorviDex.mixers;

import lorviDex.control.ControlContext;
import lorviDex.action.ActionList;
import lorviDex.observable.DefaultValueFactory;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.observable.ObservableValue;
import lorviDex.bind.BitFlagBinding;
import lorviDex.bind.LifecycleBase;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;
import lorviDex.params.Request;
import lorviDex.stepper.Provider;
import lorviDex.model.Channel;
import lorviDex.model.Sheet;
import lorviDex.model.Selection;
import lorviDex.track2.Segment;
import lorviDex.track2.TrackBase;
import lorviDex.option.OptionSet;
import lorviDex.device.Device;
import lorviDex.layer.LayerProvider;
import lorviDex.voice.StateGroup;
import lorviDex.module.ModuleStrip;
import lorviDex.peak.PeakHold;
import lorviDex.mixer4.SendGroup;
import lorviDex.curve.ParamCurveSet;
import lorviDex.effects.EffectFactory;
import lorviDex.effects.EffectBank;
import lorviDex.settings6.ConsoleSettings;
import lorviDex.routing4.RoutingBase;
import lorviDex.tape.TapeControl;
import lorviDex.sync4.SyncWaiter;
import lorviDex.settings2.Settings;
import lorviDex.selection2.ScopeSelection;
import lorviDex.selection.Navigator;
import lorviDex.search.SearchFilter;
import lorviDex.sensing.DelayControl;
import lorviDex.routing5.OutputRouting;
import lorviDex.channels.AbstractLayer;
import lorviDex.slot.SlotPair;
import lorviDex.tags.ModeController;
import lorviDex.tags.SensorBinding;
import lorviDex.channels5.ChannelList;
import lorviDex.catalog.ModuleCatalog;
import lorviDex.mixmodel.StateUpdater;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.mixmodel.NullDevice;
import lorviDex.mixmodel.Layout16Config;
import lorviDex.mixlayout.ChannelGroups16;
import lorviDex.text.NamedValue;
import lorviDex.matcher.MaxLengthMatcher;
import lorviDex.matcher.AnyMatcher;
import lorviDex.rta4.RtaSelector;
import lorviDex.auth.PasswordAuth;
import lorviDex.console.SessionHandler;
import lorviDex.mixsync.ChannelUpdater;
import lorviDex.usb2.UsbPlayback;
import lorviDex.usb2.UsbRecorder;
import lorviDex.usb2.UsbPlayer;
import lorviDex.presets.ChannelPresets;
import lorviDex.presets.EffectPresets;
import lorviDex.presets.UserPresets;

import java.util.ArrayList;
import java.util.List;

public class BaseMixer extends MixerBase
{
    /**
     * Assigned in onLoad, so it is null until the mixer has loaded.
     */
    public StateGroup channelModel;

    @Override
    public ChannelRegistry createChannelTypes() { return createChannelModel(); }

    public BaseMixer(ModuleStrip mods) { super(mods); }


    @Override
    public LayerProvider getTransport()
    {
        return new ChannelGroups16();
    }

    @Override
    public final void onLoad(Settings settings)
    {
        // These two steps run before the early return, so they happen even when the layout config
        // is already ok.
        channelModel = new StateGroup(this, host);
        mixerSetup.register(new ConsoleSettings(host, this));

        // An ok layout config skips everything after this point: updater, router, presets and USB
        // components.
        if(settings.layoutConfig.ok)
            return;

        // The updater is constructed with this mixer and not kept here.
        new StateUpdater(this);
        mixerSetup.register(createRouter());

        // Presets and USB components are registered only when this engine setting is true. False
        // is passed as its default.
        Object v19Features = factory.getEngine().get("v190Feat", false, Boolean.class);

        if((Boolean)v19Features)
        {
            mixerSetup.register(new EffectPresets(host, automation));
            mixerSetup.register(new ChannelPresets(host));
            mixerSetup.register(new UserPresets(host));

            // The cast to SessionHandler runs only when isOffline() is false, because of
            // short-circuit evaluation.
            if(host.isOffline() || ((SessionHandler)host).host.remote)
            {
                // The USB playback, recorder and player are registered together, only when the
                // host is offline or the session's host is remote.
                mixerSetup.register(new UsbPlayback(host));
                mixerSetup.register(new UsbRecorder(host));
                mixerSetup.register(new UsbPlayer(host));
            }
        }
    }

    @Override
    public final ActionList createProcessor(ControlContext context)
    {
        return new ModuleCatalog(context);
    }

    @Override
    public final SyncWaiter createPanel()
    {
        return new SyncWaiter(host, false);
    }

    @Override
    public final ValueFactory createRoutingState()
    {
        return new DefaultValueFactory(engine);
    }

    @Override
    public final LifecycleBase createChannelView(Track track)
    {
        return new ModeController(this, track);
    }


    public StripSetBase createChannelModel() { return new Layout16Config();}



    @Override
    public final Track[] getAllChannels()
    {
        // Requires the input, mix, aux, group and matrix strips to be consecutive in channels,
        // starting at the input offset.
        StripSetBase layout = (StripSetBase)channelTypes;
        Track[] channels = new Track[layout.inputStrip.count + layout.mixStrip.count + layout.auxStrip.count + layout.groupStrip.count + layout.matrixStrip.count];

        int i = layout.inputStrip.offset, j=0;

        // Copies as many consecutive entries as the five counts add up to. Example: counts 16, 8,
        // 4, 4 and 4 copy 36 tracks starting at inputStrip.offset.
        while(i < layout.inputStrip.offset + channels.length)
        {
            channels[j] = BaseMixer.this.channels[i];
            j++;
            i++;
        }

        return channels;
    }

    @Override
    public final Track getChannel(int index)
    {
        // Index -1 selects the FX return strip. Any other index counts from the first input strip,
        // with no range check.
        if(index==-1)
            return channels[((StripSetBase)channelTypes).fxReturnStrip.offset];
        else
            return channels[((StripSetBase)channelTypes).inputStrip.offset + index];
    }

    @Override
    public final Selection createChannelInfo(Track module, int skip)
    {
        // The module's meter must be a SendGroup, or the cast throws.
        SendGroup send = (SendGroup)module.meter;

        // Skip -1 builds a selection from the group's own first, second and fourth values, with no
        // segment.
        if(skip == -1)
            return new Selection(send, send.first, send.second, send.fourth, null);

        // A group with no segments yields an empty selection for every skip other than -1.
        if(send.segments.length == 0)
            return Selection.empty();

        StripSetBase layout = (StripSetBase)channelTypes;
        boolean filter = false;

        // indexes past inputs, mix and aux select group sends, past the groups matrix sends
        int internalSize = (layout.inputStrip.count + layout.mixStrip.count + layout.auxStrip.count),
            calcSize = internalSize + (layout.groupStrip.count) + 0,
            calcStart = layout.inputStrip.offset,
            calcEnd   = layout.inputStrip.offset + internalSize;

        // Example: with 16 inputs, 8 mix, 4 aux and 4 groups, internalSize is 28 and calcSize is
        // 32. Skip 30 becomes group segment 2, and skip 33 becomes matrix segment 1 before the
        // flag offsets.
        if(skip >= calcSize)
        {
            skip -= calcSize;
            // When locked, inputs and mix are added to the matrix index, and when active, aux is
            // added too.
            if(send.reader.locked)
                skip += layout.inputStrip.count + layout.mixStrip.count;
            if(send.reader.active)
                skip += layout.auxStrip.count;

            calcStart = layout.matrixStrip.offset;
            calcEnd   = calcStart + layout.matrixStrip.count;
        }
        else if(skip >= internalSize) // group
        {
            filter = true;
            skip -= internalSize;
            // The input, mix and aux offset is added only when reader.locked is set.
            if(send.reader.locked)
                skip += layout.auxStrip.count + layout.inputStrip.count + layout.mixStrip.count;

            calcStart = layout.groupStrip.offset;
            calcEnd   = calcStart + layout.groupStrip.count;
        }

        // Skips past the end of send.segments yield an empty selection instead of an index error.
        if(skip >= send.segments.length)
            return Selection.empty();

        Segment link = send.segments[skip];
        Value first = link.start;
        Value range = module.meter.second;
        TrackBase meter = module.meter;
        Value second = link.pitch;

        // The segment's target index must lie inside the strip range chosen above (inputs through
        // aux, groups or matrix), or the selection is empty.
        if(link.index < calcStart || link.index >= calcEnd)
        {
            return Selection.empty();
        }

        if(filter)
        {
            // For group sends with sendEnabled false, start and pitch are dropped, while the
            // meter, range and segment stay in the selection.
            if(!(Boolean)send.sendEnabled.getValue())
            {
                first = null;
                second = null;
            }
        }
        return new Selection(meter, first, range, second, link);
    }


    @Override
    public final Value getMasterSource()
    {
        // Returns a new observable on each call, with three fixed source names.
        return ObservableValue.of(new NamedValue[]{NamedValue.of("Local"), NamedValue.of("dSNAKE"), NamedValue.of("USB")});
    }

    @Override
    public final String[] getChannelLabels()
    {
        return new String[0];
    }

    @Override
    public final String[] getChannelTitles()
    {
        return new String[0];
    }

    @Override
    public final OptionSet createMeterView()
    {
        return new NullDevice();
    }

    @Override
    public final PeakHold createOverlay(boolean x, int id)
    {
        return new ChannelUpdater(this, id);
    }

    @Override
    public final Navigator createLinkState()
    {
        return new lorviDex.presets.EffectBank(root, engine, host);
    }

    @Override
    public final Device createLevelSource()
    {
        return new ParamCurveSet();
    }

    @Override
    public final AbstractLayer createAutomation()
    {
        return new EffectBank(this, new EffectFactory());
    }

    @Override
    public ChannelPair[] createPairs()
    {
        return createStrips();
    }

    @Override
    public final SlotPair[] createEffects(Settings props)
    {
        // Builds four mute groups. Each group has an integer value under its own path and a name
        // value, and both are registered with the engine before use.
        SlotPair[] groups = new SlotPair[4];

        // one bit of the mute mask per group
        for(int index = 0; index < 4; index++)
        {
            Value gainValue   = root.createInt("4/15/255/" + index, 0);
            engine.register(gainValue);

            // Default names are MuteGrp 1 through MuteGrp 4, since the index starts at 0.
            Value nameValue   = root.createText("#chName/1/" + index, "MuteGrp " + (index+1));
            engine.register(nameValue);

            // Example: group 2 reads and writes mask 1 << 2 = 4 of its value.
            groups[index] = new SlotPair(new BitFlagBinding(gainValue, 1 << index), nameValue);
        }

        return groups;
    }

    protected final ChannelPair[] createStrips()
    {
        // Always builds 40 strips, whatever the layout counts.
        ChannelPair[] strips = new ChannelPair[40];

        for(int index=0; index<strips.length; index++)
        {
            // levelSource must be a ParamCurveSet, as createLevelSource returns here, or the cast
            // throws.
            strips[index] = new SensorBinding(root,  (ParamCurveSet)levelSource);
        }

        return strips;
    }

    @Override
    public final Provider createSection(ScopeSelection state)
    {
        return new ChannelList(this, state);
    }

    @Override
    public final DelayControl createPanner()
    {
        return new RtaSelector();
    }

    @Override
    public final SearchFilter createSendState()
    {
        return new PasswordAuth();
    }

    @Override
    public final List getChannelList()
    {
        List strips = new ArrayList();

        // The match-anything matcher comes first, followed by one limited to 6 characters.
        strips.add(new AnyMatcher());
        strips.add(new MaxLengthMatcher(6));

        return strips;
    }

    /**
     * Hook called by onLoad; SimpleMixer replaces it with WideOutputRouting.
     */
    protected OutputRouting createRouter()
    {
        return new OutputRouting(host, this);
    }

    @Override
    public final Value[] createSourceInputs()
    {
        return new ObservableValue[0];
    }


    /**
     * Routes, route selectors, sources, volume control and routing are not provided by this mixer,
     * so these factories return null.
     */
    @Override
    public final Channel createRoute(Track mod, Request routing, boolean x) { return null; }
    @Override
    public final Sheet createRouteSelector(Track mod, Request routing){ return null; }
    @Override
    public final Value getSource(int channel) { return null; }
    @Override
    public final TapeControl createVolumeControl() { return null; }
    @Override
    public final RoutingBase createRouting(){ return null; }
    /**
     * A fixed count of 28, independent of the strip layout.
     */
    @Override
    public final int getChannelCount() { return 28; }
}
