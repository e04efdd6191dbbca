/*
 * Builds fx-send tracks that carry only a layer at -1 and an FxSendLabel. The label's input pairs
 * a fixed ObservableValue with the text FxSnd followed by the formatted 1-based position.
 */
package lorviDex.synth;

import lorviDex.observable.FallbackValue;
import lorviDex.observable.ObservableValue;
import lorviDex.stub.NullPatch;
import lorviDex.text.TimeFormat;
import lorviDex.track.Layer;
import lorviDex.track.Track;

public final class FxSendBuilder
extends ChannelBuilderBase {
    FxSendBuilder(SynthBuilder synthBuilder) {
        super(synthBuilder, -1);
    }

    @Override
    public final Track createTrack() {
        this.params = this.createParams();
        NullPatch nullPatch = new NullPatch();
        nullPatch.layer = new Layer(-1);
        FxSendLabel fxSendLabel = new FxSendLabel(this);
        // Unlike TextLabel, this input has no stored key and is not registered with the clock.
        fxSendLabel.input = new FallbackValue(ObservableValue.of(""), new StringBuffer().append("FxSnd ").append(TimeFormat.twoDigits(this.position + 1)).toString());
        nullPatch.node = fxSendLabel;
        this.advance();
        return nullPatch;
    }
}
