/*
 * Base console that attaches the host set on load, wires the follow-console option and maps
 * on-screen slots onto the channels array. Slots 0..21 map to channels 48..69, slot 22 to channel
 * 71 and slot -1 to channel 70. getSource turns a channel index into one of the 35 link flags
 * built by createSourceInputs, and createChannelInfo uses those flags to decide whether to pass
 * pitch. onLoad must run before applyFollowSetting because router is created there. Subclasses
 * supply the output display, layout builder, library bank and input strips through the abstract
 * factories.
 */
package lorviDex.console4;

import lorviDex.action.ActionList;
import lorviDex.assign.AssignSection;
import lorviDex.bind.LifecycleBase;
import lorviDex.channel5.ChannelStrip;
import lorviDex.channels3.LibraryBank;
import lorviDex.control.ControlContext;
import lorviDex.crossover.ChainFactory;
import lorviDex.layer.LayerProvider;
import lorviDex.fxclip.ChannelSource;
import lorviDex.fxclip.FxClip;
import lorviDex.headamp.HeadampParams;
import lorviDex.headamp.IndexBinding;
import lorviDex.items.Item;
import lorviDex.items.ItemList;
import lorviDex.items.Span;
import lorviDex.matcher.AnyMatcher;
import lorviDex.matcher.MaxLengthMatcher;
import lorviDex.peak.PeakHold;
import lorviDex.meters2.MeterDetailSampler;
import lorviDex.meters2.MeterSampler;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer8.ScreenSelection;
import lorviDex.model.Selection;
import lorviDex.module.ModuleStrip;
import lorviDex.mixer6.ChannelGroups;
import lorviDex.observable.DefaultValueFactory;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.option.OptionSet;
import lorviDex.options.Options;
import lorviDex.outroute.OutRouteBase;
import lorviDex.page.ModulePage;
import lorviDex.params.Request;
import lorviDex.password2.PasswordChecker;
import lorviDex.routing4.InputOptionList;
import lorviDex.search.SearchFilter;
import lorviDex.slot.SlotBinding;
import lorviDex.slot.SlotPair;
import lorviDex.tape.TapeControl;
import lorviDex.selection2.ScopeSelection;
import lorviDex.settings2.ToggleSetting;
import lorviDex.settings2.Settings;
import lorviDex.stepper.Provider;
import lorviDex.track.Track;
import lorviDex.track2.Segment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseConsole extends MixerBase {

    /**
     * Assigned only in onLoad when layoutConfig.ok is false; applyFollowSetting writes its
     * disabled flag, so it stays null on the early-return path.
     */
    public ScreenSelection router;

    public BaseConsole(ModuleStrip module) {
        super(module);
    }

    @Override
    public final ValueFactory createRoutingState() {
        return new DefaultValueFactory(getEngine());
    }

    @Override
    public void onLoad(Settings settings) {
        // The library bank is attached before the layoutConfig.ok check, so it is present on both
        // load paths; a null from createGainController skips it.
        LibraryBank library = createGainController();
        if (library != null)
            mixerSetup.attachHost(library);
        // With layoutConfig.ok true, the router and the remaining hosts are skipped; the subclass
        // onLoad overrides repeat this check before adding their own hosts.
        if (settings.layoutConfig.ok)
            return;

        router = new ScreenSelection(engine, this);
        // Hosts are attached in this order after the library bank, and subclass overrides call
        // super first, so their hosts come later.
        mixerSetup.attachHost(new FxClip());
        mixerSetup.attachHost(createMixerDisplay());
        mixerSetup.attachHost(createLayoutBuilder());
        mixerSetup.attachHost(new AssignSection(root, engine));
    }

    @Override
    public final void applyFollowSetting(Settings settings) {
        super.applyFollowSetting(settings);
        // The same early return as onLoad guards router, which exists only when onLoad ran with
        // layoutConfig.ok false.
        if (settings.layoutConfig.ok)
            return;

        // The toggle value goes straight into router.disabled, so turning Follow Console on sets
        // disabled to true; the fcns key must match the one offered in describeOptions.
        boolean follow = (Boolean) settings.extraSettings.getTyped("fcns", Boolean.FALSE, Boolean.class);
        router.disabled.setValue(follow, this);
    }

    /** @return the list of SettingOptions, including the follow-console option. */
    @Override
    public final List describeOptions() {
        List list = super.describeOptions();
        list.add(new ToggleSetting("fcns", "Follow Console", "Follow the currently selected channel and view"));
        return list;
    }

    @Override
    public ActionList createProcessor(ControlContext context) {
        return new ModulePage(context);
    }

    protected abstract OutRouteBase createMixerDisplay();

    /** @return the library bank, or null if not supported. */
    protected abstract LibraryBank createGainController();

    protected abstract lorviDex.mixer8.MixerBase createLayoutBuilder();

    public abstract ChannelStrip createInputRoute(String title, String label, Request request, Options options);

    @Override
    public final ItemList getCustomView() {
        // Builds nine groups: Off, four input banks, Aux, FX and two bus banks. The second Span
        // argument is 0 for Off, 1 for inputs, and the registry's offset plus one for the rest.
        ItemList list = new ItemList();
        // 0 - off
        Item off = new Item("", "");
        off.items.add(new Span(0, 0, "Off"));
        list.add(off);
        // In 1-8, 9-16, 17-24, 25-32
        for (int i = 0; i < 4; i++) {
            // i8 is i times 8; for i = 2 the group is labelled In 17-24 and holds indices 16..23
            // labelled 17..24.
            int i8 = i << 3;
            Item custom = new Item("In " + (i8 + 1) + "-" + (i8 + 8), "In ");
            for (int j = 0; j < 8; j++) {
                int jj = j + i8;
                custom.items.add(new Span(jj, 1, String.valueOf(jj + 1)));
            }
            list.add(custom);
        }
        // Aux 1-8
        Item aux = new Item("Aux 1-8", "Aux ");
        for (int i = 0; i < 8; i++)
            aux.items.add(new Span(i, channelTypes.auxes.offset + 1, String.valueOf(i + 1)));
        list.add(aux);
        // FX 1-4L, 1-4R
        Item fx = new Item("FX 1-4", "FX ");
        for (int i = 0; i < 4; i++) {
            // Each FX unit takes two consecutive indices, left at 2i and right at 2i+1, so FX 3
            // gives 4 as 3L and 5 as 3R.
            int i2 = i << 1;
            fx.items.add(new Span(i2, channelTypes.fxReturns.offset + 1, String.valueOf(i + 1) + "L"));
            fx.items.add(new Span(1 + i2, channelTypes.fxReturns.offset + 1, String.valueOf(i + 1) + "R"));
        }
        list.add(fx);
        // Bus 1-8, 9-16
        for (int i = 0; i < 2; i++) {
            int i8 = i << 3;
            Item custom = new Item("Bus " + (i8 + 1) + "-" + (i8 + 8), "Bus ");
            for (int j = 0; j < 8; j++) {
                int jj = j + i8;
                custom.items.add(new Span(jj, channelTypes.mixes.offset + 1, String.valueOf(jj + 1)));
            }
            list.add(custom);
        }

        return list;
    }

    /** @return channels 48-69 followed by channel 71. */
    @Override
    public final Track[] getAllChannels() {
        // Entry j holds channels[48 + j] for j 0..21, the same channel getChannel(j) returns.
        // Entry 22 is channel 71, as in getChannel(22), and channel 70 is reached only through
        // getChannel(-1).
        Track[] array = new Track[23];
        int j = 0;
        for (int i = 48; i < 64; i++)
            array[j++] = channels[i];
        for (int i = 64; i < 70; i++)
            array[j++] = channels[i];
        array[j] = channels[71];
        return array;
    }

    @Override
    public final LifecycleBase createChannelView(Track track) {
        return new IndexBinding(this, track);
    }

    @Override
    public final Selection createChannelInfo(Track track, int i) {
        // Slots -1 and 22 build from the track's meter fields instead of a segment; slot 22 is
        // empty when meter.fifth is null.
        if (i == -1)
            return new Selection(track.meter, track.meter.first, track.meter.second, track.meter.fourth, null);
        else if (i == 22)
            return track.meter.fifth != null ? new Selection(track.meter, track.meter.sixth, track.meter.fifth, null, null) : Selection.empty();

        // Slots 0..15 read segments[i] and accept segment indices 48..63. Slots 16..21 are shifted
        // down by 16 and accept 64..69, so slot 18 reads segments[2] and needs an index in 64..69.
        int min = 48;
        int max = 64;

        if (i >= 16) {
            i -= 16;
            min = 64;
            max = 70;
        }

        if (i >= 0 && i < track.meter.segments.length) {
            Segment segment = track.meter.segments[i];
            // Pitch is passed only when the segment's link flag is on; index 50 goes through
            // getSource to link index 25, which is /config/buslink/3-4.
            if (segment.index >= min && segment.index < max)
                return new Selection(segment, segment.start, segment.end, ((Boolean) getSource(segment.index).getValue()).booleanValue() ? segment.pitch : null, segment);
        }
        // Negative slots other than -1, slots past the segment array and segments outside the
        // index window all give an empty selection.
        return Selection.empty();
    }

    @Override
    public final Track getChannel(int i) {
        if (i == -1) {
            return channels[70];
        } else if (i == 22) {
            return channels[71];
        }

        // Both branches come to i + 48, so slot 5 is channel 53 and slot 18 is channel 66; any
        // other value also maps to i + 48.
        if (i >= 16) {
            i = i + 64 - 16;
        } else {
            i = i + 48;
        }

        return channels[i];
    }

    @Override
    public final OptionSet createMeterView() {
        return new ChannelSource(this);
    }

    @Override
    public final Value[] createSourceInputs() {
        // Order matters because getSource indexes this array by channel index halved. Channels
        // 0..31 hit the 16 chlink flags, 32..39 auxlink, 40..47 fxlink, 48..63 buslink and 64..69
        // mtxlink.
        Value[] inputs = new Value[35];

        int i = 0;
        inputs[i++] = root.createBoolean("/config/chlink/1-2", false);
        inputs[i++] = root.createBoolean("/config/chlink/3-4", false);
        inputs[i++] = root.createBoolean("/config/chlink/5-6", false);
        inputs[i++] = root.createBoolean("/config/chlink/7-8", false);
        inputs[i++] = root.createBoolean("/config/chlink/9-10", false);
        inputs[i++] = root.createBoolean("/config/chlink/11-12", false);
        inputs[i++] = root.createBoolean("/config/chlink/13-14", false);
        inputs[i++] = root.createBoolean("/config/chlink/15-16", false);
        inputs[i++] = root.createBoolean("/config/chlink/17-18", false);
        inputs[i++] = root.createBoolean("/config/chlink/19-20", false);
        inputs[i++] = root.createBoolean("/config/chlink/21-22", false);
        inputs[i++] = root.createBoolean("/config/chlink/23-24", false);
        inputs[i++] = root.createBoolean("/config/chlink/25-26", false);
        inputs[i++] = root.createBoolean("/config/chlink/27-28", false);
        inputs[i++] = root.createBoolean("/config/chlink/29-30", false);
        inputs[i++] = root.createBoolean("/config/chlink/31-32", false);

        inputs[i++] = root.createBoolean("/config/auxlink/1-2", false);
        inputs[i++] = root.createBoolean("/config/auxlink/3-4", false);
        inputs[i++] = root.createBoolean("/config/auxlink/5-6", false);
        inputs[i++] = root.createBoolean("/config/auxlink/7-8", false);

        inputs[i++] = root.createBoolean("/config/fxlink/1-2", false);
        inputs[i++] = root.createBoolean("/config/fxlink/3-4", false);
        inputs[i++] = root.createBoolean("/config/fxlink/5-6", false);
        inputs[i++] = root.createBoolean("/config/fxlink/7-8", false);

        // Only bus pair 1-2 starts linked; the other 34 flags default to false.
        inputs[i++] = root.createBoolean("/config/buslink/1-2", true);
        inputs[i++] = root.createBoolean("/config/buslink/3-4", false);
        inputs[i++] = root.createBoolean("/config/buslink/5-6", false);
        inputs[i++] = root.createBoolean("/config/buslink/7-8", false);
        inputs[i++] = root.createBoolean("/config/buslink/9-10", false);
        inputs[i++] = root.createBoolean("/config/buslink/11-12", false);
        inputs[i++] = root.createBoolean("/config/buslink/13-14", false);
        inputs[i++] = root.createBoolean("/config/buslink/15-16", false);

        inputs[i++] = root.createBoolean("/config/mtxlink/1-2", false);
        inputs[i++] = root.createBoolean("/config/mtxlink/3-4", false);
        inputs[i++] = root.createBoolean("/config/mtxlink/5-6", false);

        // Every flag is registered with the engine before the array is returned.
        for (Value inputDef : inputs)
            engine.register(inputDef);
        return inputs;
    }

    @Override
    public final TapeControl createVolumeControl() {
        return new TapeControl(this, host, channelTypes.modified);
    }

    @Override
    public final SlotPair[] createEffects(Settings settings) {
        // Builds six mute groups bound to /config/mute/1 through /config/mute/6, each registered
        // with the engine; group i gets index i, from 0 to 5.
        SlotPair[] groups = new SlotPair[6];
        for (int i = 0; i < 6; i++) {
            Value mute = root.createBoolean("/config/mute/" + (i + 1), false);
            engine.register(mute);
            groups[i] = new SlotBinding(mute, i, settings);
        }
        return groups;
    }

    @Override
    public final ChannelPair[] createPairs() {
        HeadampParams[] params = new HeadampParams[128];
        for (int i = 0; i < 128; i++)
            params[i] = new HeadampParams(this, engine, i);
        return params;
    }

    @Override
    public Provider createSection(ScopeSelection selection) {
        return new ChainFactory(this, selection);
    }

    @Override
    public final LayerProvider getTransport() {
        return new ChannelGroups();
    }

    /** @return "OFF", the left and right side of each FX unit, then each aux. */
    @Override
    public final String[] getChannelLabels() {
        List list = new ArrayList();
        list.add("OFF");
        // Each effect slot gives a left and a right label sharing the slot's name, so a first slot
        // named Hall yields FX1L: Hall and FX1R: Hall. Aux labels follow, making the length 1 + 2
        // × slots + auxes.
        for (int i = 1; i <= automation.slots.length; i++) {
            String name = automation.slots[i - 1].label;
            list.add("FX" + i + "L: " + name);
            list.add("FX" + i + "R: " + name);
        }
        for (int i = 1; i <= channelTypes.auxes.count; i++)
            list.add("Aux " + i);
        return (String[]) list.toArray(new String[list.size()]);
    }

    @Override
    public final String[] getChannelTitles() {
        return new String[]{"Pre", "Post"};
    }

    @Override
    public final Value getSource(int i) {
        // Channels 70 and 71 both give link index 35, one past the 35 flags, so they return null.
        i = toLinkIndex(i);
        return i < sourceInputs.length ? sourceInputs[i] : null;
    }

    /** Maps a channel index to the index of its stereo link pair. */
    private static int toLinkIndex(int i) {
        // Odd indices step down first, so 5 and 4 both give 2; for non-negative input this equals
        // i / 2.
        if (i % 2 != 0)
            i--;
        return i / 2;
    }

    @Override
    public final Value getMasterSource() {
        return new InputOptionList(routingState);
    }

    @Override
    public final List getChannelList() {
        List list = new ArrayList();
        list.add(new AnyMatcher());
        list.add(new MaxLengthMatcher(12));
        return list;
    }

    @Override
    public final PeakHold createOverlay(boolean mono, int tapDepth) {
        // The cast gives the conditional the common PeakHold type.
        return mono ? (PeakHold) new MeterSampler(this, tapDepth) : new MeterDetailSampler(this, tapDepth);
    }

    @Override
    public final SearchFilter createSendState() {
        // Looks up the bank attached in onLoad; consoles whose createGainController returns null
        // have none, so this returns null. Otherwise the checker uses the name of output 99, which
        // needs at least 100 outputs.
        LibraryBank library = (LibraryBank) mixerSetup.find(LibraryBank.class);
        if (library == null)
            return null;
        else
            return new PasswordChecker(library.outputs[99].name);
    }

    @Override
    public final int getChannelCount() {
        // Agrees with the 32 inputs listed in getCustomView and the 16 chlink pairs in
        // createSourceInputs.
        return 32;
    }
}
