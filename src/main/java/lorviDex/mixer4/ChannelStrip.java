/*
 * Describes one channel strip set up in two phases. The constructor creates the name value, stored
 * under a #chName key with channelName as fallback, and a fixed output of 7. bind later creates
 * the mute, solo and active booleans under 6/7, 6/6 and 6/24 and links mute and solo through a
 * PrePostSwitch. It then builds the meter binding from active and the mixer's channel pairs.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixers.BaseMixer;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.tags.IndexedBinding;
import lorviDex.scene2.Parameter;
import lorviDex.model2.ChangeListener;
import lorviDex.model.BaseSlot;
import lorviDex.observable.FallbackValue;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;

public final class ChannelStrip extends BaseSlot {

    @Parameter
    public ChannelPair display;

    @Parameter
    public Value mute;

    @Parameter
    public Value solo;

    @Parameter
    public Value active;

    /**
     * Set only by bind, and only for active channels; otherwise null.
     */
    public IndexedBinding meter;

    public ChannelStrip(final BaseChannel baseChannel, String channelName, final boolean stereoSwitch) {
        final ValueFactory root = ((BaseMixer) baseChannel.project).root;
        // Stereo-switched strips key their name by position under 2; all others by index2 under
        // 0.
        final String nameKey = stereoSwitch ? "#chName/2/" + baseChannel.position : "#chName/0/" + baseChannel.index2;
        // FallbackValue pairs the stored name string with channelName as its fallback.
        input = new FallbackValue(root.createString(nameKey, ""), channelName);
        baseChannel.clock.registerControl(input);
        output = ObservableValue.of(7);
    }

    /**
     * Returns active, which stays null until bind has run on an active channel.
     */
    @Override
    public final Value createValue() {
        return active;
    }

    public final void bind(BaseChannel baseChannel, ChangeListener prc) {
        // Inactive channels skip all of bind, so mute, solo, active, meter and defaultValue are
        // left untouched.
        if (!baseChannel.active) return;
        MixerBase mixer = baseChannel.project;
        mute = mixer.root.createBoolean("6/7/" + baseChannel.index2, false);
        prc.registerControl(mute);
        solo = mixer.root.createBoolean("6/6/" + baseChannel.index2, false);
        prc.registerControl(solo);
        // Unlike mute and solo, active defaults to the channel's active flag.
        active = mixer.root.createBoolean("6/24/" + baseChannel.index2, baseChannel.active);
        prc.registerControl(active);
        // With mute and solo as its two values, mode 1 sets mute only and mode 2 sets solo only,
        // and its listener recomputes the mode when either flag changes.
        defaultValue = new PrePostSwitch(mute, solo);
        meter = new IndexedBinding(baseChannel, active, mixer.channelPairs);
    }
}
