/*
 * Builds the send controls of a track: a fader float and a boolean, then one Segment per send,
 * each holding a float start and a boolean end. Every value is registered on the builder's clock
 * right after it is created. The two flags pick the layout: mix sends cover the mix channels plus
 * the fx sends, matrix sends cover the matrix channels, and with neither flag there are no
 * segments. bindControls is a separate step that adds three more values; ChannelBuilder and
 * MixBuilder call it, while MatrixBuilder and MonoBuilder do not.
 */
package lorviDex.envelope;

import lorviDex.label.SendLabelFormatter;
import lorviDex.mixer.MixerBase;
import lorviDex.options.Options;
import lorviDex.synth.ChannelBuilder;
import lorviDex.synth2.SynthModule;
import lorviDex.track2.NamedFlag;
import lorviDex.track2.Segment;
import lorviDex.track2.TrackBase;

import java.util.ArrayList;

public final class MixerControls
        extends TrackBase {
    public MixerControls(ChannelBuilder channelBuilder, boolean withMixSends, boolean withMatrixSends) {
        MixerBase mixerBase = channelBuilder.project;
        SendLabelFormatter sendLabelFormatter = channelBuilder.params;
        // first is keyed by the second-row label and second by the first-row label. The float
        // defaults to 0.
        this.first = mixerBase.root.createFloat(sendLabelFormatter.secondRowLabel(), 0.0f, mixerBase.levelSource.faderControl);
        channelBuilder.clock.register(this.first);
        this.second = mixerBase.root.createBoolean(sendLabelFormatter.firstRowLabel(), false);
        channelBuilder.clock.register(this.second);
        int startChannel = 0;
        int sendCount = 0;
        int fxSendCount = 0;
        ArrayList arrayList = new ArrayList();
        // withMixSends is checked first, so when both flags are true the mix layout wins and
        // withMatrixSends is ignored.
        if (withMixSends) {
            sendCount = mixerBase.channelTypes.mixes.count;
            startChannel = mixerBase.channelTypes.mixes.offset;
            fxSendCount = mixerBase.channelTypes.fxSends.count;
            this.reader = new Options("Mix");
            this.reader.locked = true;
            this.reader.active = true;
            int sendIndex = 0;
            while (sendIndex < sendCount) {
                int channel = startChannel + sendIndex;
                Segment segment = new Segment(channel);
                // Send floats default to -8832 and share the level source's fader control with
                // first.
                segment.start = mixerBase.root.createFloat(sendLabelFormatter.formatSendPan(sendIndex), -8832.0f, mixerBase.levelSource.faderControl);
                channelBuilder.clock.register(segment.start);
                segment.end = mixerBase.root.createBoolean(sendLabelFormatter.formatSendLevel(sendIndex), false);
                channelBuilder.clock.register(segment.end);
                arrayList.add(segment);
                ++sendIndex;
            }
            // Fx-send segments carry channel -1, and their labels continue the numbering after the
            // mix sends. With 16 mixes and 4 fx sends, labels 0 to 15 go to the mixes and 16 to 19
            // to the fx sends.
            int fxIndex = 0;
            while (fxIndex < fxSendCount) {
                Segment segment = new Segment(-1);
                segment.start = mixerBase.root.createFloat(sendLabelFormatter.formatSendPan(sendCount + fxIndex), -8832.0f, mixerBase.levelSource.faderControl);
                channelBuilder.clock.register(segment.start);
                segment.end = mixerBase.root.createBoolean(sendLabelFormatter.formatSendLevel(sendCount + fxIndex), false);
                channelBuilder.clock.register(segment.end);
                arrayList.add(segment);
                ++fxIndex;
            }
        } else if (withMatrixSends) {
            sendCount = mixerBase.channelTypes.matrices.count;
            startChannel = mixerBase.channelTypes.matrices.offset;
            this.reader = new Options("Mtx");
            // The matrix layout marks the reader as selected, while the mix layout marks it as
            // locked and active.
            this.reader.selected = true;
            int sendIndex = 0;
            while (sendIndex < sendCount) {
                int channel = startChannel + sendIndex;
                Segment segment = new Segment(channel);
                segment.start = mixerBase.root.createFloat(sendLabelFormatter.formatSendPan(sendIndex), -8832.0f, mixerBase.levelSource.faderControl);
                channelBuilder.clock.register(segment.start);
                segment.end = mixerBase.root.createBoolean(sendLabelFormatter.formatSendLevel(sendIndex), false);
                channelBuilder.clock.register(segment.end);
                arrayList.add(segment);
                ++sendIndex;
            }
        } else {
            this.reader = new Options(null);
        }
        // Gives an empty array, not null, when neither flag is set or the chosen count is 0.
        this.segments = (Segment[]) arrayList.toArray(new Segment[0]);
    }

    public final void bindControls(ChannelBuilder channelBuilder) {
        // Level defaults to 45 with the device's levelScale, pan defaults to true and mute to
        // false. The project must be a SynthModule, or the cast throws ClassCastException.
        this.fourth = ((SynthModule) channelBuilder.project).root.createFloat(channelBuilder.params.levelLabel(), 45.0f, channelBuilder.device.levelScale);
        channelBuilder.clock.register(this.fourth);
        this.third = ((SynthModule) channelBuilder.project).root.createBoolean(channelBuilder.params.panLabel(), true);
        channelBuilder.clock.register(this.third);
        this.fifth = ((SynthModule) channelBuilder.project).root.createBoolean(channelBuilder.params.muteLabel(), false);
        channelBuilder.clock.register(this.fifth);
    }

    @Override
    public final NamedFlag[] tracksAt(int index) {
        return null;
    }
}
