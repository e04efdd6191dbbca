package lorviDex.model;

import lorviDex.scales.MeterScale;

/**
 * The marks of a scale (see MeterScale), under the name the parameter tables and the range
 * factories give them.
 */
public abstract class ChoiceParamBase extends MeterScale {
}
