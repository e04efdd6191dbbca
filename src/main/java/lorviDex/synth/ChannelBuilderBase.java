/*
 * Shared base for the track builders. createParams passes paramIndex, which each subclass
 * constructor sets, and the current position to SynthBuilder.createFormatter; the owner must be a
 * SynthBuilder, or the cast throws.
 */
package lorviDex.synth;

import lorviDex.label.SendLabelFormatter;
import lorviDex.stepper.ProviderBase;
import lorviDex.stepper.Stepper;

public abstract class ChannelBuilderBase
extends Stepper {
    @ParamIndex
    protected int paramIndex;
    public SendLabelFormatter params;

    public ChannelBuilderBase(ProviderBase providerBase, int startIndex) {
        super(providerBase, startIndex);
    }

    protected final SendLabelFormatter createParams() {
        return ((SynthBuilder)this.owner).createFormatter(this.paramIndex, this.position);
    }
}
