/*
 * Swaps three of the base factory's overridable ranges: a 60 dB input threshold, a mix range in
 * place of null, and a remapped mode.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;

public final class AltParameterFactory extends ParameterFactory {
    @Override
    public final ValueRange createInputThreshold() {
        return new ShortThresholdParameter();
    }

    @Override
    public final ValueRange createNone() {
        return new MixParameter();
    }

    @Override
    public final ValueRange createMode() {
        return new ModeMapParameter();
    }
}
