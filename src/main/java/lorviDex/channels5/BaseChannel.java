/*
 * Base for channel factories: a Stepper with a second counter, index2, which subclasses seed in
 * their constructors and which each advance moves on by one.
 */
package lorviDex.channels5;

import lorviDex.bind.GatedBooleanBinding;
import lorviDex.convert.Converters;
import lorviDex.observable.Value;
import lorviDex.stepper.ProviderBase;
import lorviDex.stepper.Stepper;

public abstract class BaseChannel extends Stepper {

    public int index2;

    public BaseChannel(ProviderBase project, int position) {
        super(project, position);
        index2 = 0;
    }

    protected final Value createParam(String key) {
        // Each parameter is a boolean binding gated by the inherited clock, starting false.
        return new GatedBooleanBinding(clock, key, false, Converters.toBoolean);
    }

    @Override
    public final void advance() {
        super.advance();
        index2++;
    }
}
