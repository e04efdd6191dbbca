/*
 * Makes a BaseSlot whose input pairs a stored string value with the given display text; that
 * stored value is keyed by the builder's index label. Only the input is registered with the clock,
 * and output is a fixed ObservableValue of 0.
 */
package lorviDex.envelope;

import lorviDex.model.BaseSlot;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.FallbackValue;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.synth.ChannelBuilder;

public final class TextLabel
        extends BaseSlot {
    public TextLabel(ChannelBuilder channelBuilder, String string) {
        MixerBase mixerBase = channelBuilder.project;
        this.output = ObservableValue.of(0);
        this.input = new FallbackValue(mixerBase.root.createString(channelBuilder.params.indexLabel(), ""), string);
        channelBuilder.clock.register(this.input);
    }

    @Override
    public final Value createValue() {
        return null;
    }
}
