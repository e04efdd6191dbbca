/*
 * Creates the channel tracks in a fixed order: inputs, auxes, mixes and matrices, then one
 * left-right main and one mono main. Each group uses one builder, whose createTrack is called once
 * per channel of that group. Each builder's createParams casts its owner to SynthBuilder and calls
 * createFormatter here with the builder's param index and position. fxBuilder is also built with
 * this provider, but getTracks does not call it.
 */
package lorviDex.synth;

import lorviDex.label.SendLabelFormatter;
import lorviDex.selection2.ScopeSelection;
import lorviDex.stepper.ProviderBase;
import lorviDex.synth2.SynthModule;
import lorviDex.track.Track;

import java.util.ArrayList;
import java.util.List;

public final class SynthBuilder
extends ProviderBase {
    /**
     * Collects the Track objects that getTracks builds, in build order.
     */
    private final List builders = new ArrayList();
    public final FxSendBuilder fxBuilder = new FxSendBuilder(this);

    public SynthBuilder(SynthModule synthModule, ScopeSelection scopeSelection) {
        super(synthModule, scopeSelection);
    }

    @Override
    public final Track[] getTracks() {
        ChannelBuilderBase channelBuilderBase = new ChannelBuilder(this, 0);
        int inputIndex = 0;
        while (inputIndex < ((SynthModule)this.project).channelTypes.inputs.count) {
            this.builders.add(channelBuilderBase.createTrack());
            ++inputIndex;
        }
        // Aux channels start right after the inputs, at inputs.count, while mixes, matrices and
        // mains start at their own offsets.
        channelBuilderBase = new StereoBuilder(this, ((SynthModule)this.project).channelTypes.inputs.count);
        int auxIndex = 0;
        while (auxIndex < ((SynthModule)this.project).channelTypes.auxes.count) {
            this.builders.add(channelBuilderBase.createTrack());
            ++auxIndex;
        }
        channelBuilderBase = new MixBuilder(this, ((SynthModule)this.project).channelTypes.mixes.offset);
        int mixIndex = 0;
        while (mixIndex < ((SynthModule)this.project).channelTypes.mixes.count) {
            this.builders.add(channelBuilderBase.createTrack());
            ++mixIndex;
        }
        channelBuilderBase = new MatrixBuilder(this, ((SynthModule)this.project).channelTypes.matrices.offset);
        int matrixIndex = 0;
        while (matrixIndex < ((SynthModule)this.project).channelTypes.matrices.count) {
            this.builders.add(channelBuilderBase.createTrack());
            ++matrixIndex;
        }
        channelBuilderBase = new LeftRightBuilder(this, ((SynthModule)this.project).channelTypes.mains.offset);
        this.builders.add(channelBuilderBase.createTrack());
        // The mono main sits at mains.offset + 1, next to the left-right main. With 0 mixes or 0
        // matrices, those loops add nothing.
        channelBuilderBase = new MonoBuilder(this, ((SynthModule)this.project).channelTypes.mains.offset + 1);
        this.builders.add(channelBuilderBase.createTrack());
        return (Track[]) this.builders.toArray(new Track[0]);
    }

    protected final SendLabelFormatter createFormatter(@ParamIndex int paramIndex, int position) {
        return new SendLabelFormatter(((SynthModule)this.project).channelTypes, paramIndex, position);
    }
}
