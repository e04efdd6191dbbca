/*
 * Builds a channel's send section: a level at 4/7, a boolean at 4/6 wrapped in NotBinding, a
 * send-enabled boolean at 4/27, and one Segment per send. Sends are created in five groups, each
 * starting at its own strip offset in the mixer's StripSetBase. Each SendSlot binds only the
 * values its group uses. bindLevel adds one more float separately.
 */
package lorviDex.mixer4;

import java.util.ArrayList;
import java.util.List;

import lorviDex.bind.NotBinding;
import lorviDex.channels5.BaseChannel;
import lorviDex.mixers.BaseMixer;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.options.Options;
import lorviDex.model2.ChangeListener;
import lorviDex.track2.Segment;
import lorviDex.track2.NamedFlag;
import lorviDex.track2.TrackBase;
import lorviDex.observable.Value;

public class SendGroup extends TrackBase {

    /**
     * Key 4/27, default true; left null when the no-arg constructor is used.
     */
    public Value sendEnabled;

    /**
     * Used by AuxReturn, which fills the fields itself.
     */
    SendGroup() {
        super();
    }

    public SendGroup(final BaseChannel baseChannel, final Options reader, final int messageCount,
                     final int counterCount, final int noteCount, final int remaining, final int index0) {
        final BaseMixer set = (BaseMixer) baseChannel.project;
        this.reader = reader;
        final ChangeListener prc = baseChannel.clock;
        this.first = set.root.createFloat("4/7/" + baseChannel.index2, 9728.0f, baseChannel.device.levelRange);
        prc.registerControl(this.first);
        final Value boolFooter = set.root.createBoolean("4/6/" + baseChannel.index2, true);
        prc.registerControl(boolFooter);
        second = new NotBinding(boolFooter);
        sendEnabled = set.root.createBoolean("4/27/" + baseChannel.index2, true);
        prc.registerControl(sendEnabled);
        // The array length is the sum of the five group counts. Each loop below adds exactly its
        // count, so sends ends with the same length.
        final int entryCount = messageCount + counterCount + noteCount + remaining + index0;
        this.segments = new Segment[entryCount];
        final List<Segment> sends = new ArrayList<>(segments.length);
        final StripSetBase bus = (StripSetBase) set.channelTypes;
        // With all counts zero the constructor stops here, leaving an empty segments array.
        if (segments.length == 0) return;
        // the first two groups share one running key index
        int tab = 0;
        // The first group binds gain, active and mode only. Its sub-indices start at 0, and the
        // second group continues from where it stops: for example, 6 sends here give the next
        // group sub-indices 6 onward.
        for (int i = 0, inout = bus.auxStrip.offset; i < messageCount; i++, tab++, inout++) {
            final SendSlot sendInfo = new SendSlot(baseChannel, inout, tab);
            sendInfo.bindGain();
            sendInfo.bindActive();
            sendInfo.bindMode();
            sends.add(sendInfo.slot);
        }
        // The second group binds all four values, including send level.
        for (int i = 0, inout = bus.mixStrip.offset; i < counterCount; i++, tab++, inout++) {
            final SendSlot sendInfo = new SendSlot(baseChannel, inout, tab);
            sendInfo.bindGain();
            sendInfo.bindActive();
            sendInfo.bindSendLevel();
            sendInfo.bindMode();
            sends.add(sendInfo.slot);
        }
        // The third group restarts sub-indices at 16 and binds no send level.
        for (int i = 0, tab3 = 16, inout = bus.fxReturnStrip.offset; i < noteCount; i++, tab3++, inout++) {
            final SendSlot sendInfo = new SendSlot(baseChannel, inout, tab3);
            sendInfo.bindGain();
            sendInfo.bindActive();
            sendInfo.bindMode();
            sends.add(sendInfo.slot);
        }
        // The fourth group starts at sub-index 8 and binds no mode.
        for (int i = 0, tab4 = 8, inout = bus.groupStrip.offset; i < remaining; i++, tab4++, inout++) {
            final SendSlot sendInfo = new SendSlot(baseChannel, inout, tab4);
            sendInfo.bindGain();
            sendInfo.bindActive();
            sendInfo.bindSendLevel();
            sends.add(sendInfo.slot);
        }
        // The fifth group starts at sub-index 12 and binds all four values.
        for (int i = 0, tab5 = 12, inout = bus.matrixStrip.offset; i < index0; i++, tab5++, inout++) {
            final SendSlot sendInfo = new SendSlot(baseChannel, inout, tab5);
            sendInfo.bindGain();
            sendInfo.bindActive();
            sendInfo.bindSendLevel();
            sendInfo.bindMode();
            sends.add(sendInfo.slot);
        }
        // sends holds exactly segments.length entries, so toArray copies into the existing array
        // and returns it.
        this.segments = sends.toArray(segments);
    }

    @Override
    public final NamedFlag[] tracksAt(int channelidx) {
        // Every index gets the same two choices: index 0 is post fader (false) and index 1 is pre
        // fader (true).
        return new NamedFlag[]{new NamedFlag("Post Fader", false), new NamedFlag("Pre Fader", true)};
    }

    public final void bindLevel(BaseChannel baseChannel) {
        // Uses the same 4/12 key pattern as SendSlot.bindSendLevel with sub-index 7, and the same
        // 37 default and sendRange.
        this.fourth = ((BaseMixer) baseChannel.project).root.createFloat("4/12/" + baseChannel.index2 + "/7", 37.f, baseChannel.device.sendRange);
        baseChannel.clock.registerControl(this.fourth);
    }
}
