/*
 * BaseSlot for fx-send tracks that keeps its builder. createValue returns null, and FxSendBuilder
 * sets the input.
 */
package lorviDex.synth;

import lorviDex.model.BaseSlot;
import lorviDex.observable.Value;

final class FxSendLabel
extends BaseSlot {
    final FxSendBuilder owner;

    FxSendLabel(FxSendBuilder fxSendBuilder) {
        this.owner = fxSendBuilder;
    }

    @Override
    public final Value createValue() {
        return null;
    }
}
