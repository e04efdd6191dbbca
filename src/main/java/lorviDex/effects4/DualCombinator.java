/*
 * Builds a two-channel effect whose 58 parameter slots hold two copies of the Combinator parameter
 * set, and which always reports itself active.
 */
package lorviDex.effects4;

import lorviDex.options2.Option;

public final class DualCombinator extends BaseEffect {

    public DualCombinator() {
        super("Dual Combinator");
        preset2();
    }

    private void preset2() {
        options = new Option[58];
        Combinator.fillParameters(options, 0);
        // Offset 29 splits the 58 slots into equal halves, one per channel.
        Combinator.fillParameters(options, 29);
    }

    @Override
    public boolean isActive() { return true;}
}
