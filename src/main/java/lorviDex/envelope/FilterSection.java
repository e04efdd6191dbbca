/*
 * Builds a Listing that owns two float cutoffs, keyed at 6 and 7 under the builder's base index
 * with defaults 300 and 30000 and the module's hpfScale and lpfScale, and registers both with the
 * builder's clock. bandList wraps them in a fresh HighPassFilter and LowPassFilter on every call,
 * and those bands read and write the cutoffs through this object.
 */
package lorviDex.envelope;

import lorviDex.band.Band;
import lorviDex.label.SendLabelFormatter;
import lorviDex.model.Listing;
import lorviDex.observable.Value;
import lorviDex.param.ModuleParameters;
import lorviDex.synth.ChannelBuilderBase;
import lorviDex.synth2.SynthModule;

public final class FilterSection
        extends Listing {
    final Value highPassCutoff;
    final Value lowPassCutoff;

    public FilterSection(ChannelBuilderBase channelBuilderBase) {
        // The cast requires the builder's device to be a ModuleParameters, or it throws
        // ClassCastException.
        ModuleParameters moduleParameters = (ModuleParameters) channelBuilderBase.device;
        this.highPassCutoff = ((SynthModule) channelBuilderBase.project).root.createFloat(SendLabelFormatter.joinIndexes(channelBuilderBase.params.baseIndex(), 6), 300.0f, moduleParameters.hpfScale);
        channelBuilderBase.clock.register(this.highPassCutoff);
        this.lowPassCutoff = ((SynthModule) channelBuilderBase.project).root.createFloat(SendLabelFormatter.joinIndexes(channelBuilderBase.params.baseIndex(), 7), 30000.0f, moduleParameters.lpfScale);
        channelBuilderBase.clock.register(this.lowPassCutoff);
    }

    @Override
    public final Band[] bandList() {
        return new Band[]{new HighPassFilter(this, (byte) 0), new LowPassFilter(this, (byte) 0)};
    }

    @Override
    public final String[] columnLabels() {
        return null;
    }
}
