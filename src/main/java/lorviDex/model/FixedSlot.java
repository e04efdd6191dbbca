/*
 * Slot preset with input set to a fallback value over a string constant (the same string is the
 * fallback) and output fixed at 8; createValue returns null.
 */
package lorviDex.model;

import lorviDex.observable.FallbackValue;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

public final class FixedSlot extends BaseSlot {

    public FixedSlot() {
        input = new FallbackValue(ObservableValue.of("IDCA"), "IDCA");
        output = ObservableValue.of(8);
    }

    @Override
    public final Value createValue() {
        return null;
    }

}
